/*
 * Shows a full-screen dialog that lists card copy results that were not imported, with a singular
 * or plural heading and one confirm button. The constructor stores the result list and the confirm
 * callback. onCreateView sizes the window and inflates the binding, then onViewCreated sets the
 * text, the list and the button listener. A click on the confirm button closes the dialog and then
 * notifies the callback.
 */
package com.garsalio.mpay.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CardCopyResult;

import app.adapters.CardCopyAdapter;
import app.databinding.RecyclerButtonBinding;

import java.util.List;

public class CopyOtherPaymentMethodsResultDialog extends BaseDialogFragment implements View.OnClickListener{

	/**
	 * Called once the confirm button is clicked; when null, clicks on that button neither dismiss
	 * the dialog nor notify anyone.
	 */
	private ButtonCallback callback;
	private RecyclerButtonBinding binding;
	/**
	 * Handed to the adapter unchanged; a null or one-element list selects the singular heading.
	 */
	private List<CardCopyResult> cards;
	
	/** Constructor */
    public CopyOtherPaymentMethodsResultDialog(List<CardCopyResult> cards, ButtonCallback callback) {
		super();
		this.cards = cards;
		this.callback = callback;
	}
	
	//---------------------------------------------------------------------
	// PUBLIC METHODS
	//---------------------------------------------------------------------
	
	/** User clicked a view */ 
	@Override
	public void onClick(View view) {
		int id = view.getId();
		
		// Both the id and a non-null callback are required, so without a callback the button does
		// nothing.
		if (id == R.id.dialog_copy_other_payment_methods_result_positive_button && callback != null) {
			// Dismissal is requested before the callback runs.
			dismiss();
			callback.onConfirmed();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.MpDialog);
	}

	/** Inflate dialog view */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

		// Stretches the dialog window to the full screen, dims whatever lies behind it and makes
		// the window background transparent, so only the inflated layout is visible.
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		// attachToRoot is false because the returned root view is handed back to the framework
		// rather than added to the container here.
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_copy_other_payment_methods_result, container, false);

        return binding.getRoot();
     }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        populateViews();
	}

    private void populateViews() {
        // Skips setup when the fragment is not attached, since getString needs an attached
        // context.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        binding.button.setOnClickListener(this);

        // The plural text is used only for more than one card; for example, 2 cards gives
        // cards_not_imported, while 1 card, an empty list or null gives card_not_imported.
        if(this.cards != null && this.cards.size() > 1) {
            binding.textView.setText(getString(R.string.cards_not_imported));
        } else {
            binding.textView.setText(getString(R.string.card_not_imported));
        }

        // Both selection listener methods are empty, so this dialog ignores the adapter's
        // selection count and default changes.
        CardCopyAdapter adapter = new CardCopyAdapter(this.cards, 0, true, false, new CardCopyAdapter.OnCardSelectionListener() {
            @Override
            public void onSelectedCountChanged(int count) { }

            @Override
            public void onDefaultChanged(boolean isSelected) {

            }
        });

        // Vertical list, not reversed.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setAdapter(adapter);
    }

	//---------------------------------------------------------------------
	// CALLBACK INTERFACE
	//---------------------------------------------------------------------
	
	public interface ButtonCallback {
        void onConfirmed();
    }
}
