/*
 * Collects a voucher code, either typed into a form field or scanned with a barcode scanner, and
 * passes it to a registered Callback once it passes a 2-to-255 character length check.
 * onCreateView inflates the layout and calls setupViews, which routes both buttons to onClick and
 * ties cancelButton's enabled state to live validation of the input field. The scan branch
 * launches ScanActivity through IntentIntegrator, and its result returns through onActivityResult.
 * Both the typed and the scanned route go through validateCode before the callback fires. The host
 * sets the callback, and it is dropped in onDetach.
 */
package com.garsalio.mpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.FloatingButtonFormBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.ScanActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import validation.InputValidator;
import validation.LengthValidator;

public class ProfileVoucherAddCodeFragment extends BaseFragment implements View.OnClickListener {

    public interface Callback {
        void onCodeSubmitted(String code);
    }

    private FloatingButtonFormBinding binding;
    private Callback callback;

    private void setupViews() {
        setHasOptionsMenu(true);

        binding.floatingButton.setOnClickListener(this);

        binding.cancelButton.setOnClickListener(this);
        // cancelButton starts disabled and dimmed to 0.6 alpha, and stays that way until the
        // listener below reports a valid input.
        binding.cancelButton.setEnabled(false);
        binding.cancelButton.setAlpha(0.6f);

        // Every change in the field's validity toggles the button: with LengthValidator(2, 255), a
        // one-character entry leaves it disabled at 0.6 alpha, while "AB" enables it at full
        // alpha.
        InputValidator.addValidation(binding.inputField, new LengthValidator(2, 255), new InputValidator.ValidationListener() {
            @Override
            public void onValidationChanged(View v, String input, boolean valid) {
                binding.cancelButton.setEnabled(valid);
                if (valid) {
                    binding.cancelButton.setAlpha(1f);
                } else {
                    binding.cancelButton.setAlpha(0.6f);
                }
            }
        });

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Applies the same 2-to-255 length rule as the live input check; on failure it shows an error
     * alert with a cancel label and returns false, so callers skip the callback.
     */
    public boolean validateCode(String code) {

        if (!InputValidator.isValidText(code, new LengthValidator(2, 255))) {
            getHostActivity().showAlertDialog(R.drawable.alert_error, getString(R.string.voucher_code_not_valid), getString(R.string.cancel), null, null);
            return false;
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null when the result does not belong to an IntentIntegrator
        // scan, and that result is then handed to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // The contents are null when the scan was cancelled; then nothing is validated or
            // submitted.
            String code = scanResult.getContents();
            if (code != null && validateCode(code) && callback != null) {
                callback.onCodeSubmitted(code);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            //buttons
            case R.id.fragment_profile_voucher_add_code_scan_button:
                // Opens ScanActivity as the capture screen with two extras for it to read; the
                // decoded text comes back through onActivityResult.
                new IntentIntegrator(getHostActivity())
                        .setCaptureActivity(ScanActivity.class)
                        .addExtra("com.garsalio.mpay.SHOW_BARCODE_HEADER", Boolean.FALSE)
                        .addExtra("com.garsalio.mpay.QR_SCAN_TITLE", getString(R.string.scan_voucher_title))
                        .initiateScan();
                break;

            case R.id.fragment_profile_voucher_add_code_continue: {
                // The field text is read twice, once to validate it and once to submit it.
                if (validateCode(binding.inputField.getText().toString()) && callback != null) {
                    callback.onCodeSubmitted(binding.inputField.getText().toString());
                }
                break;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_voucher_add_code, container, false);

        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callback keeps a late scan result or click from reaching a host that is no
        // longer attached.
        callback = null;
    }

}
