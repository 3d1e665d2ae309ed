/*
 * This dialog fragment inflates the pagoPA info layout through data binding and uses only the root
 * view. Its close icon reports to a callback the caller sets. The callback is kept only in a
 * field, so it must be set on each instance, including one the system recreates.
 */
package com.garsalio.mpay.fragment.pagopa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.BaseDialogFragment;

/**
 * Explains where a pagoPA notice's codes are found; its close icon hands over to the callback,
 * which dismisses it.
 */
public class PagopaInfoDialogFragment extends BaseDialogFragment {

    public interface OnCloseDialogCallback {
        void onInfoDialogClosed();
    }

    private OnCloseDialogCallback callback;

    public static PagopaInfoDialogFragment newInstance() {
        return new PagopaInfoDialogFragment();
    }

    public void setCallback(OnCloseDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The generic ViewDataBinding type is enough because nothing is bound; only the root view
        // is used.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pagopa_info, container, false);
        // The click does not dismiss the dialog itself, so it closes only if the callback does
        // that. Without a callback the icon does nothing.
        binding.getRoot().findViewById(R.id.dialog_pagopa_info_toolbar_close_icon).setOnClickListener(v -> {
            if (callback != null) {
                callback.onInfoDialogClosed();
            }
        });
        return binding.getRoot();
    }
}
