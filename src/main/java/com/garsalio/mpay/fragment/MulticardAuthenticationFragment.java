/*
 * Shows a login form with an email field and a second text field, checks both on submit, and hands
 * them to the callback set through setCallback. The rules are attached to the fields when the view
 * is built and checked again on submit. Only the first failing field gets a warning dialog.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.AbstractRegistrationMulticardBindingImpl;

import validation.EmailValidator;
import validation.InputValidator;
import validation.LengthValidator;

public class MulticardAuthenticationFragment extends BaseFragment implements InputValidator.ValidationListener {

    public interface Callback {

        void onCredentialsSubmitted(String usenrame, String password);
    }

    private AbstractRegistrationMulticardBindingImpl binding;
    private Callback callback;

    private void setupViews() {
        setToolbarTitle(R.string.multicard_login);

        // The second field must hold an email, and the first field any text of 1 to 255
        // characters. validateInputs repeats the same rules.
        InputValidator.bind(binding.secondEditText, new EmailValidator(), this);
        InputValidator.bind(binding.firstEditText, new LengthValidator(1, 255), this);
        binding.submitButton.setOnClickListener(this::handleSubmitClick);
    }

    private void handleSubmitClick(View view) {
        boolean isValid = validateInputs();
        // Nothing is sent when a check fails or no callback is set. The email is passed first, as
        // the user name argument.
        if (isValid && callback != null) {
            callback.onCredentialsSubmitted(binding.secondEditText.getText().toString(), binding.firstEditText.getText().toString());
        }
    }

    private boolean validateInputs() {
        // Checks run in order, so an empty first field together with a bad email only reports the
        // email. Each failure shows its dialog and returns false.
        if (!InputValidator.isValid(binding.secondEditText, new EmailValidator())) {
            getHostActivity().showStringMessageDialog(R.drawable.ic_circular_warning_yellow
                    , null, getString(R.string.mail_not_valid), getString(R.string.close).toUpperCase(), null, null);
            return false;
        } else if (!InputValidator.isValid(binding.firstEditText, new LengthValidator(1, 255))) {
            getHostActivity().showStringMessageDialog(R.drawable.ic_circular_warning_yellow
                    , null, getString(R.string.riconciliation_code_not_valid), getString(R.string.close).toUpperCase(), null, null);
            return false;
        } else return true;
    }

    @Override
    public void onValidationChanged(View view, String text, boolean isValid) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multicard_authentication, container, false);

        setupViews();

        return binding.getRoot();
    }
}
