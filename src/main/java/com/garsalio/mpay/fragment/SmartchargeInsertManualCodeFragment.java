/*
 * Shows a form where a charging station code can be typed by hand, prefilled from a station id
 * passed in the arguments. newInstance stores the id in the arguments, onCreate reads it back, and
 * onCreateView inflates the layout and then calls initViews, which wires clicks and attaches a
 * length validator. Each validation change restyles the submit button through isInputValid. Clicks
 * hand either the trimmed text or a request to scan a QR code to the Callback set by the host.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import validation.InputValidator;
import validation.LengthValidator;

import app.databinding.FormInputBinding;

public class SmartchargeInsertManualCodeFragment extends BaseFragment implements View.OnClickListener, InputValidator.ValidationListener {
    FormInputBinding binding;

    private String stationId;

    private Callback callback;

    private void initViews() {
        binding.container.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        // The field is prefilled only when a non-empty id was passed; otherwise it starts blank.
        if (stationId != null && !stationId.isEmpty()) binding.editText.setText(stationId);

        // Accepts 1 to 255 characters and registers this fragment as the listener that receives
        // onValidationChanged.
        InputValidator.addValidator(binding.editText, new LengthValidator(1, 255), this);

        // Sets the button's first look from the current text, so a prefilled id and an empty field
        // start with different styles.
        styleYellowButton(binding.submitButton, isInputValid());

        binding.titleText.setText(Html.fromHtml(getString(R.string.scan_qrcode)));
    }

    public static SmartchargeInsertManualCodeFragment newInstance(String stationId) {
        SmartchargeInsertManualCodeFragment instance = new SmartchargeInsertManualCodeFragment();

        Bundle args = new Bundle();
        // This key must match the one read in onCreate; arguments are kept when the fragment is
        // recreated, unlike constructor parameters.
        args.putString("com.garsalio.mpay.station_id", stationId);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onValidationChanged(View view, String input, boolean focused) {
        styleYellowButton(binding.submitButton, isInputValid());
    }

    public boolean isInputValid() {
        // Builds a fresh validator with the same 1 to 255 bounds as the one attached in initViews,
        // so the two must change together.
        return InputValidator.isFieldValid(binding.editText, new LengthValidator(1, 255));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the text trimmed, so " 123 " arrives as "123"; nothing is sent when no
            // callback is set.
            case R.id.fragment_smartcharge_insert_manual_code_continue_button:
                if (callback != null)
                    callback.onManualCodeEntered(binding.editText.getText().toString().trim());
                break;

            case R.id.fragment_smartcharge_insert_manual_code_qrcode_cta:
                if (callback != null) callback.onQrCodeRequested2();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, stationId stays null and initViews skips the prefill.
        if (getArguments() != null)
            stationId = getArguments().getString("com.garsalio.mpay.station_id");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smartcharge_insert_manual_code, container, false);

        // initViews writes through binding, so it must run after inflation.
        initViews();

        return binding.getRoot();
    }

    public interface Callback {
        void onManualCodeEntered(String input);

        void onQrCodeRequested2();
    }
}
