/*
 * Collects the seven values of a unique code entry, typed by hand or filled from a scanned QR
 * code, and sends them to the server. setupViews attaches a validator to each field, and every
 * validation change runs validateFields again to restyle the submit button. fillFromQrCode splits
 * a scanned string into fixed-width pieces and writes them into the fields. submitUniqueCode reads
 * the fields back into an AddUniqueCodeRequest. The response listener reports progress to the host
 * activity and opens the success screen on success, while a scan request goes to whoever set the
 * Callback.
 */
package com.garsalio.mpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EnterUniqueCodeSuccessActivity;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.AddUniqueCodeRequest;

import app.databinding.UniqueCodeFragmentBinding;
import app.network.ResponseListener;
import validation.DigitsValidator;
import validation.InputValidator;
import validation.LengthValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnterUniqueCodeFragment extends BaseFragment implements View.OnClickListener, InputValidator.ValidationListener {

	public interface Callback {

		void onQrScanRequested();

	}

	/**
	 * Set by the host through setCallback; while it is null, the scan button does nothing.
	 */
	private Callback callback;

	private UniqueCodeFragmentBinding binding;

	public EnterUniqueCodeFragment() {

	}

	private void setupViews() {
		binding.submitButton.setOnClickListener(this);
		binding.codeContainer.setOnClickListener(this);

		// Each rule here is repeated in validateFields, so changing a length means changing it in
		// both places.
		InputValidator.addValidator(binding.extraField2, new LengthValidator(27, 27), this);
		InputValidator.addValidator(binding.extraField1, new DigitsValidator(8, 8), this);
		InputValidator.addValidator(binding.codeField4, new DigitsValidator(2, 2), this);
		InputValidator.addValidator(binding.codeField3, new DigitsValidator(6, 6), this);
		InputValidator.addValidator(binding.codeField1, new LengthValidator(1, 255), this);
		InputValidator.addValidator(binding.codeField5, new LengthValidator(1, 255), this);
		InputValidator.addValidator(binding.codeField2, new DigitsValidator(6, 6), this);

		// The first button style matches the current field contents, without flagging any field as
		// wrong.
		styleYellowButton(binding.submitButton, validateFields(false));
		binding.errorText.setText(Html.fromHtml(getString(R.string.scan_qrcode)));
	}
	
	public static EnterUniqueCodeFragment newInstance() {
		EnterUniqueCodeFragment fragment = new EnterUniqueCodeFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Any field change checks all fields again, because the button needs every field to be valid.
	 */
	@Override
	public void onValidationChanged(View view, String text, boolean validated) {
		boolean isValid = validateFields(false);
		styleYellowButton(binding.submitButton, isValid);
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, so with showError set
	 * only that field is flagged and scrolled to. The unique code field is checked on its trimmed
	 * text, and the others through their views.
	 */
	public boolean validateFields(boolean showError) {
		String codiceUnivoco = binding.extraField2.getText().toString().trim();
		if (!InputValidator.isTextValid(codiceUnivoco, new LengthValidator(27, 27))) {
			if (showError) InputValidator.showError(binding.extraField2, binding.scrollContainer);
			return false;
		}

		if (!InputValidator.validate(binding.extraField1, new DigitsValidator(8, 8))) {
			if (showError) InputValidator.showError(binding.extraField1, binding.scrollContainer);
			return false;
		}

		if (!InputValidator.validate(binding.codeField4, new DigitsValidator(2, 2))) {
			if (showError) InputValidator.showError(binding.codeField4, binding.scrollContainer);
			return false;
		}

		if (!InputValidator.validate(binding.codeField3, new DigitsValidator(6, 6))) {
			if (showError) InputValidator.showError(binding.codeField3, binding.scrollContainer);
			return false;
		}

		if (!InputValidator.validate(binding.codeField1, new LengthValidator(1, 255))) {
			if (showError) InputValidator.showError(binding.codeField1, binding.scrollContainer);
			return false;
		}

		if (!InputValidator.validate(binding.codeField5, new LengthValidator(1, 255))) {
			if (showError) InputValidator.showError(binding.codeField5, binding.scrollContainer);
			return false;
		}

		if (!InputValidator.validate(binding.codeField2, new DigitsValidator(6, 6))) {
			if (showError) InputValidator.showError(binding.codeField2, binding.scrollContainer);
			return false;
		}

		return true;
	}

	public void submitUniqueCode() {
		AddUniqueCodeRequest request = new AddUniqueCodeRequest();
		request.getBody().setCodiceUnivoco(binding.extraField2.getText().toString().trim());
		request.getBody().setCodiceEprom(binding.extraField1.getText().toString().trim());
		request.getBody().setProdotto(binding.codeField4.getText().toString().trim());
		request.getBody().setProgressivo(binding.codeField3.getText().toString().trim());
		// Amount and liters are shown with a comma decimal separator when fillFromQrCode writes
		// them, so commas become dots here: "123,45" is sent as "123.45".
		request.getBody().setImporto(binding.codeField1.getText().toString().trim().replace(",", "."));
		request.getBody().setLitri(binding.codeField5.getText().toString().trim().replace(",", "."));
		request.getBody().setBin(binding.codeField2.getText().toString().trim());
		getService().addUniqueCode(request, new AddUniqueCodeResponseListener());
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void fillFromQrCode(String qrCode) {

		// A null code leaves the fields untouched.
		if (qrCode != null) {

			List<String> matcher_list = new ArrayList<>();

			// Seven fixed-width groups of 2, 8, 6, 8, 27, 6 and 6 characters, 63 in all. A longer
			// input still matches, and its tail is dropped. The group widths line up with the
			// field validators, for example 27 characters for the unique code.
			Pattern pattern = Pattern.compile("^(.{2})(.{8})(.{6})(.{8})(.{27})(.{6})(.{6}).*");
			Matcher matcher = pattern.matcher(qrCode);

			// When the code does not match, the list stays empty, so the first get below throws
			// IndexOutOfBoundsException and the invalid-code alert is shown.
			if (matcher.matches()) {
				for (int i = 1; i <= matcher.groupCount(); i++) {
					String s = matcher.group(i);
					matcher_list.add(s);
				}
			}

			try {
// Il try/catch evita un crash se il qrcode inquadrato non ha il formato atteso.

				binding.codeField4.setText(matcher_list.get(0));
				// The second group is an amount in hundredths. "00012345" parses to 12345, and
				// dividing by 100 gives 123.45, which the Italian locale formats as "123,45".
				// Liters from the sixth group work the same way: "004250" becomes "42,50".
				binding.codeField1.setText(String.format(Locale.ITALY,"%.2f", (double) Double.parseDouble(matcher_list.get(1)) / 100));
				binding.codeField3.setText(matcher_list.get(2));
				binding.extraField1.setText(matcher_list.get(3));
				binding.extraField2.setText(matcher_list.get(4));
				binding.codeField5.setText(String.format(Locale.ITALY,"%.2f", (double) Double.parseDouble(matcher_list.get(5)) / 100));
				binding.codeField2.setText(matcher_list.get(6));

			} catch (IndexOutOfBoundsException | NumberFormatException ex) {
				ex.printStackTrace();
				getHostActivity().showAlertDialog(R.drawable.alert_error, getString(R.string.qr_scan_invalid_code), getString(R.string.close), null, null);
			}
		}

	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.fragment_enter_unique_code_add_button) {


			// Without a host activity the tracking call is skipped, but the request is still sent.
			if (getHostActivity() != null) {
				getHostActivity().onPageTracked("RFNDS_003_A_ADD_CODE");
			}

			submitUniqueCode();

		} else if (v.getId() == R.id.fragment_enter_unique_code_scan_qrcode_cta){

			if (callback != null) {
				callback.onQrScanRequested();
			}

		}
	}


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = UniqueCodeFragmentBinding.inflate(inflater, container, false);
		setupViews();
		return binding.getRoot();
	}

	/**
	 * An inner class, so its callbacks can use the fragment's host activity and start activities
	 * from the fragment.
	 */
	public class AddUniqueCodeResponseListener extends ResponseListener<GenericResponse> {

		@Override
		public void onRequestQueued() { refreshHostActivity(); }

		@Override
		public void hideProgress() { notifyHostActivity(); }
		
		/**
		 * Records a tracking event for each delivered result, then hands the response to
		 * handleResponse.
		 */
		@Override
		public void deliverResult(GenericResponse response, String rawResponse) {
			if (getHostActivity() != null) {
				getHostActivity().onPageTracked("RFNDS_003_B_ADD_CODE_ERROR");
			}
			handleResponse(response, rawResponse);
		}
		
		/**
		 * Opens the success screen; CLEAR_TOP closes the activities above an existing instance of
		 * it in the task.
		 */
		@Override
		public void onSuccess(GenericResponse response) {
			Intent intent = new Intent(getActivity(), EnterUniqueCodeSuccessActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

	}
	
}
