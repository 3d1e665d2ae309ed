/*
 * Shows a bottom sheet where the user picks one of four reasons for blocking a card, confirms, and
 * then sends a lock request. The card comes from the fragment arguments in onCreate. initViews
 * routes each reason row and radio to onClick, which calls selectReason; that stores the reason,
 * checks the matching radio and enables the block button. The block button opens a MessageDialog,
 * and its confirm button calls lockMulticard, which sends the card PAN and the reason through the
 * host activity's network manager. The reason, card and callback fields are shared by all these
 * steps, and callback only learns of success or of the continue button.
 */
package com.garsalio.mpay.fragment;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.LockMulticardRequest;
import com.garsalio.mpay.library.network.message.LockMulticardResponse;
import com.garsalio.mpay.library.network.message.model.Card;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.TextSpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.network.ResponseListener;

import app.databinding.BottomSheetBlockMulticardBinding;

import java.util.Arrays;

/**
 * A dialog with multicard blocking options.
 */
public class BlockMulticardBottomSheetDialog extends BaseBottomSheetDialogFragment<BottomSheetBlockMulticardBinding> implements View.OnClickListener {
	/**
	 * Argument key under which newInstance stores the card and onCreate reads it back.
	 */
	private static final String ARG_SELECTED_MULTICARD = "selectedMulticard";

	/**
	 * Set by selectReason and sent in the lock request; it stays null until a reason row or radio
	 * is tapped.
	 */
	private String reason;

	/**
	 * Its PAN is shown in the confirmation text and sent by lockMulticard.
	 */
	private Card card;
	/**
	 * A plain field rather than an argument, so it is lost when the fragment is recreated and must
	 * be set again; every use checks it for null.
	 */
	private BlockMulticardBottomSheetCallback callback;

	/**
	 * Create a new instance of this fragment.
	 *
	 * @return A new instance of fragment {@link BlockMulticardBottomSheetDialog}.
	 */
	public static BlockMulticardBottomSheetDialog newInstance(Card card) {
		BlockMulticardBottomSheetDialog fragment = new BlockMulticardBottomSheetDialog();
		Bundle bundle = new Bundle();
		// Storing the card in the arguments, rather than in a field, lets onCreate read it back
		// after the fragment is recreated; the Card must be Serializable.
		bundle.putSerializable(ARG_SELECTED_MULTICARD, card);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected @NonNull
	BottomSheetBlockMulticardBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		return BottomSheetBlockMulticardBinding.inflate(inflater, container, false);
	}

	/**
	 * Set the callback to receive the event of user interaction.
	 *
	 * @param callback An implementation of the {@link BlockMulticardBottomSheetCallback}
	 */
	public void setCallback(BlockMulticardBottomSheetCallback callback) {
		this.callback = callback;
	}

	private void initViews() {
		configureSheet(false,false,true);
		// The block button starts disabled with all radios cleared and optionRow1 hidden;
		// selectReason later enables the button and shows the row only for some reasons.
		binding.optionButton2.setEnabled(false);
		binding.optionRadio2.setChecked(false);
		binding.optionRadio4.setChecked(false);
		binding.optionRadio3.setChecked(false);
		binding.optionRadio1.setChecked(false);
		binding.optionRow1.setVisibility(View.GONE);

		// Each reason has a row and a radio, and both go to onClick, so tapping either one selects
		// the same reason.
		binding.optionRow4.setOnClickListener(this);
		binding.optionRadio2.setOnClickListener(this);
		binding.optionRow6.setOnClickListener(this);
		binding.optionRadio4.setOnClickListener(this);
		binding.optionRow5.setOnClickListener(this);
		binding.optionRadio3.setOnClickListener(this);
		binding.optionRow3.setOnClickListener(this);
		binding.optionRadio1.setOnClickListener(this);

		binding.closeIcon.setOnClickListener(this::onCancelClicked);
		// optionButton1 is not disabled like optionButton2, so onContinueClicked can pass a null
		// reason when nothing has been picked yet.
		binding.optionButton1.setOnClickListener(this::onContinueClicked);
		binding.optionButton2.setOnClickListener(this::onBlockClicked);
	}

	private void onCancelClicked(View view) {
		dismiss();
	}

	private void onContinueClicked(View view) {
		if (callback != null) {
			callback.onBlockConfirmed(reason);
		}
	}

	private void onBlockClicked(View view) {
		showConfirmDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the card stays null, and showConfirmDialog falls back to "--" for the
		// PAN.
		if (getArguments() != null)
			this.card = (Card) getArguments().getSerializable(ARG_SELECTED_MULTICARD);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initViews();
	}

	@Override
	public void onStart() {
		super.onStart();

		View view = getView();
		// Resizing is skipped until both the view and the bottom sheet behavior exist.
		if (view != null && this.behavior != null) {
			View v = (View) view.getParent();
			this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

			// The sheet opens expanded and its parent view gets the screen height minus 32 dp; for
			// example, on a 2400 px screen where 32 dp converts to 96 px, the sheet is 2304 px
			// tall.
			final int biasForComputationsProblems = AppUtils.systemDpToPx(32);
			int height = Resources.getSystem().getDisplayMetrics().heightPixels;

			ViewGroup.LayoutParams params = v.getLayoutParams();
			params.height = height - biasForComputationsProblems;
			v.setLayoutParams(params);
		}
	}

	@Override
	public void onClick(View view) {
		// Maps the tapped container or radio id to a fixed reason string; selectReason switches on
		// the same literals, so they must match exactly, and any other id does nothing.
		if (view.getId() == R.id.bottom_sheet_block_multicard_stolen_option_container || view.getId() == R.id.bottom_sheet_block_multicard_stolen_option_radio) {
			selectReason("Furto");
		} else if (view.getId() == R.id.bottom_sheet_block_multicard_lost_option_container || view.getId() == R.id.bottom_sheet_block_multicard_lost_option_radio) {
			selectReason("Smarrimento");
		} else if (view.getId() == R.id.bottom_sheet_block_multicard_not_used_option_container || view.getId() == R.id.bottom_sheet_block_multicard_not_used_option_radio) {
			selectReason("Carta inutilizzata");
		} else if (view.getId() == R.id.bottom_sheet_block_multicard_demagnetized_option_container || view.getId() == R.id.bottom_sheet_block_multicard_demagnetized_option_radio) {
			selectReason("Carta smagnetizzata");
		}
	}

	private void selectReason(String reason) {
		this.reason = reason;
		// The button is enabled before the switch, so a string matching no case would still enable
		// it without changing any radio.
		binding.optionButton2.setEnabled(true);
		// The four radios are separate views, so each case checks one radio and clears the other
		// three by hand.
		switch (reason) {
			case "Smarrimento": {
				binding.optionRadio2.setChecked(true);
				binding.optionRadio4.setChecked(false);
				binding.optionRadio3.setChecked(false);
				binding.optionRadio1.setChecked(false);

				// Only the "Smarrimento" and "Furto" cases show optionRow1 and put the reason into
				// the header; the other two cases hide the row and leave the header text as it
				// was.
				binding.optionRow1.setVisibility(View.VISIBLE);
				binding.headerText.setText(getString(R.string.complaint_for_placeholder, reason));
				break;
			}
			case "Furto": {
				binding.optionRadio2.setChecked(false);
				binding.optionRadio4.setChecked(true);
				binding.optionRadio3.setChecked(false);
				binding.optionRadio1.setChecked(false);

				binding.optionRow1.setVisibility(View.VISIBLE);
				binding.headerText.setText(getString(R.string.complaint_for_placeholder, reason));
				break;
			}
			case "Carta inutilizzata": {
				binding.optionRadio2.setChecked(false);
				binding.optionRadio4.setChecked(false);
				binding.optionRadio3.setChecked(true);
				binding.optionRadio1.setChecked(false);

				binding.optionRow1.setVisibility(View.GONE);
				break;
			}
			case "Carta smagnetizzata": {
				binding.optionRadio2.setChecked(false);
				binding.optionRadio4.setChecked(false);
				binding.optionRadio3.setChecked(false);
				binding.optionRadio1.setChecked(true);

				binding.optionRow1.setVisibility(View.GONE);
				break;
			}
		}
	}

	private void showConfirmDialog() {
		// The confirmation text contains the card PAN, or "--" when no card was passed in.
		String card = getString(R.string.block_multicard_confirm_dialog_content, this.card != null ? this.card.getPan() : "--");
		SpannableStringBuilder content = new SpannableStringBuilder(card);

		String pan = this.card != null ? this.card.getPan() : "--";
		// The PAN inside the text gets the font loaded from the assets, and then the multicard
		// label within the same text is made bold.
		content = SpannableStringBuilder.valueOf(TextSpanUtils.applyTypefaceSpans(card, Arrays.asList(pan),
				Typeface.createFromAsset(getHostActivity().getAssets(), "fonts/EniTabReg.otf")));

		String multicard = getString(R.string.multicard);
		TextSpanUtils.applyBoldFont(getHostActivity(), content, card, multicard);

		MessageDialog dialog = new MessageDialog();
		// The positive button is labelled cancel and the negative button confirm, so
		// onNegativeClick is the one that sends the lock request.
		dialog.withImageResource(R.drawable.alert_question)
				.withTitle(getString(R.string.block_card_confirm_question))
				.withMessage(content)
				.withPositiveText(getString(R.string.cancel))
				.withNegativeText(getString(R.string.confirm))
				.withSwappedButtonStyle()
				.withButtonCallback(new MessageDialog.ButtonCallback() {
					@Override
					public boolean onPositiveClick(MessageDialog messageDialog) {
						return true;
					}

					@Override
					public boolean onNegativeClick(MessageDialog messageDialog) {
						lockMulticard(reason);
						return true;
					}
				});
		dialog.show(this.getParentFragmentManager(), "showConfirmBlockCardDialog");
	}

	private void lockMulticard(String reason) {
		LockMulticardRequest request = new LockMulticardRequest();
		// Unlike showConfirmDialog, this reads card with no fallback, so a card must have been
		// passed in the arguments.
		request.getBody().setPan(card.getPan());
		request.getBody().setReason(reason);

		// Progress is shown when the request is queued and hidden through the fragment's own
		// hideProgress; success goes to the callback, and deliverResult hands the response and
		// error to the host activity's error handling.
		getHostActivity().getNetworkManager().lockMulticard(request, new ResponseListener<LockMulticardResponse>() {

			@Override
			public void onRequestQueued() {
				showProgress();
			}

			@Override
			public void hideProgress() {
				BlockMulticardBottomSheetDialog.this.hideProgress();
			}

			@Override
			public void onSuccess(LockMulticardResponse response) {
				if (callback != null) {
					callback.onLockSucceeded();
				}
			}

			@Override
			public void deliverResult(LockMulticardResponse response, String error) {
				getHostActivity().handleErrorResponse(response, error);
			}
		});
	}

	/**
	 * An interface to receive the callback events from this dialog.
	 */
	public interface BlockMulticardBottomSheetCallback {
		/**
		 * Called after the lock request reports success.
		 */
		void onLockSucceeded();
		/**
		 * Called from optionButton1 with the current reason, which may still be null.
		 */
		void onBlockConfirmed(String reason);
	}
}
