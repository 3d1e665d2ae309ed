/*
 * This dialog fragment inflates the lock-result layout and passes its close button to a callback
 * the caller sets. The callback lives only in a field, so a fragment the system rebuilds has none
 * until setCallback is called again.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsalio.enilive.R;

/**
 * Tells that a card's lock came through; close hands over to the callback, which reloads the cards.
 */
public class BlockMulticardResultDialog extends BaseDialogFragment {

    public interface BlockMulticardResultDialogCallback {
        void onRetry();
    }

    /**
     * This stays null until setCallback runs.
     */
    private BlockMulticardResultDialogCallback callback;

    public static BlockMulticardResultDialog newInstance() {
        return new BlockMulticardResultDialog();
    }

    public void setCallback(BlockMulticardResultDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_block_multicard_result, container, false);
        // The dialog dismisses before onRetry runs. With no callback, the button only closes the
        // dialog.
        view.findViewById(R.id.dialog_block_multicard_result_close_button).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onRetry();
            }
        });
        return view;
    }
}
