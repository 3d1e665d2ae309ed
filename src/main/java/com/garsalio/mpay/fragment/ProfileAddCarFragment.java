/*
 * Collects two text fields describing a car and hands them to the owner as a CarPlate. setupViews,
 * run on every onStart, hides the next button and the form section, relabels the previous button
 * as save, and on each keystroke enables it only when both fields hold 1 to 255 characters. On the
 * save click the fields are validated again with errors shown, and a CarPlate built from the first
 * and second field text goes to Callback.onCarSaved.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CarPlate;

import validation.InputValidator;
import validation.LengthValidator;

import app.databinding.ProgressStepFormBinding;

public class ProfileAddCarFragment extends BaseFragment implements View.OnClickListener {

    private ProgressStepFormBinding binding;
    private Callback callback;

    public interface Callback {
        void onCarSaved(CarPlate CarPlate);
    }

    /**
     * Runs from onStart, so every restart adds another TextWatcher to each field. All of them
     * perform the same enable check.
     */
    private void setupViews() {
        binding.previousButton.setOnClickListener(this);
        binding.nextButton.setVisibility(View.GONE);
        binding.formLayout.setVisibility(View.GONE);
        binding.previousButton.setText(R.string.save);
        // Sets the initial state: with both fields empty the button starts disabled.
        binding.previousButton.setEnabled(validateInputs(false));
        binding.firstField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.previousButton.setEnabled(validateInputs(false));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.secondField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.previousButton.setEnabled(validateInputs(false));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks the first field, then the second, and stops at the first failure, so at most one
     * error is shown per call. With showError false it only reports validity, which is how the
     * button-enable checks use it.
     */
    public boolean validateInputs(boolean showError) {

        if (!InputValidator.isValid(binding.firstField, new LengthValidator(1, 255))) {
            if (showError) {
                InputValidator.showError(binding.firstField, null);
            }

            return false;
        }

        if (!InputValidator.isValid(binding.secondField, new LengthValidator(1, 255))) {
            if (showError) {
                InputValidator.showError(binding.secondField, null);
            }

            return false;
        }

        return true;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.fragment_add_car_save_button) {

            // Validates again with errors shown. When there is no callback, no CarPlate is built.
            if (validateInputs(true)) {

                if (callback != null) {

                    // The constructor receives the first field's text, then the second field's
                    // text, without trimming.
                    CarPlate plate = new CarPlate(
                            binding.firstField.getText().toString(),
                            binding.secondField.getText().toString()
                    );
                    callback.onCarSaved(plate);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_car, container, false);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViews();
    }
}
