/*
 * Registration step 0. It collects an email and two text values into the shared userData and
 * styles the continue button as valid only when all three checks pass. Setup runs from
 * onCreateView right after inflation and again from the inherited onViewCreated. Setup prefills
 * fields from userData and disables any field listed as locked. A continue click logs an analytics
 * event, then calls the inherited submitIfValid. That method validates with errors shown, collects
 * input and notifies the callback with step 0.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

import com.garsalio.enilive.R;

import validation.InputValidator;
import validation.EmailValidator;
import validation.LengthValidator;

import app.databinding.UserRegistrationCredentialBinding;

/**
 * UserRegistrationFragment for user credential insertion
 */
public class UserRegistrationCredentialFragment extends UserRegistrationFragment implements
        View.OnClickListener,
        InputValidator.ValidationListener {

    private UserRegistrationCredentialBinding binding;

    /**
     * Constructor
     */
    public UserRegistrationCredentialFragment() {
        super();
        // This is the step number submitIfValid passes to the callback, so this screen always
        // reports step 0.
        registrationStep = 0;
    }

    /**
     * The arguments bundle is empty but set, so getArguments returns non-null.
     */
    public static UserRegistrationCredentialFragment newInstance() {
        UserRegistrationCredentialFragment fragment = new UserRegistrationCredentialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /*
    UserRegistrationFragment methods
     */

    @Override
    public boolean isInputValid(boolean notifyErrors) {
        // The order is password, code, then email. Only the first failing field is flagged and
        // later ones are not checked. The bounds of 1 to 255 mean any non-empty value up to 255
        // characters passes the first two checks.
        if (!InputValidator.isValid(binding.passwordInput.getEditText(),
                new LengthValidator(1, 255))) {
            if (notifyErrors)
                binding.passwordInput.showErrorText(null, false);
            return false;
        }
        if (!InputValidator.isValid(binding.codeInput.getEditText(),
                new LengthValidator(1, 255))) {
            if (notifyErrors)
                binding.codeInput.showErrorText(null, false);
            return false;
        }
        if (!InputValidator.isValid(binding.emailInput.getEditText(),
                new EmailValidator())) {
            if (notifyErrors)
                binding.emailInput.showErrorText(null, false);
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSetupViews() {
        clearFieldErrors();
        populateFields();
        // Style next step button
        styleYellowButton(binding.loginButton, isInputValid(false));
        binding.loginButton.setOnClickListener(this);
        // The live validators use LengthValidator with its default bounds. The button style is
        // still always computed by isInputValid with its explicit bounds.
        InputValidator.addValidator(binding.passwordInput.getEditText(),
                new LengthValidator(), this);
        InputValidator.addValidator(binding.codeInput.getEditText(),
                new LengthValidator(), this);
        InputValidator.addValidator(binding.emailInput.getEditText(),
                new EmailValidator(), this);
    }

    @Override
    public void collectInput() {
        if (userData != null) {
            userData.getSecurityData().setEmail(binding.emailInput.getInputText().trim().toLowerCase(Locale.ROOT));
            // The passwordInput value is stored as first name and the codeInput value as last
            // name. populateFields reads them back with the same mapping, and the lock keys
            // firstName and lastName follow it too.
            userData.setFirstName(binding.passwordInput.getInputText());
            userData.setLastName(binding.codeInput.getInputText());
        }
    }

    /**
     * It clears the error message for input fields
     */
    public void clearFieldErrors() {
        binding.emailInput.setNormalStyle();
        binding.passwordInput.setNormalStyle();
        binding.codeInput.setNormalStyle();
    }

    /**
     * Usefull to populate input fields
     */
    public void populateFields() {
        if (userData != null) {
            InputValidator.setText(binding.emailInput.getEditText(), userData.getSecurityData().getEmail());
            InputValidator.setText(binding.passwordInput.getEditText(), userData.getFirstName());
            InputValidator.setText(binding.codeInput.getEditText(), userData.getLastName());
            // Locking is applied only for a non-empty list; otherwise the fields keep their
            // current enabled state.
            if (lockedFields != null && !lockedFields.isEmpty()) {
                binding.passwordInput.setCustomEnabled(!lockedFields.contains("firstName"));
                binding.codeInput.setCustomEnabled(!lockedFields.contains("lastName"));
                binding.emailInput.setCustomEnabled(!lockedFields.contains("email"));
            }
        }
    }

    /*
    InputValidator.ValidationListener methods
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public void onValidationChanged(View v, String inputText, boolean hasFocus) {
        styleYellowButton(binding.loginButton, isInputValid(false));
    }

    /*
    View.OnClickListener methods
     */

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fragment_user_registration_next_step_button:

                // Analytics is logged only when a host activity is attached, but submission
                // proceeds either way.
                if(getHostActivity() != null) {
                    Bundle paramsBundle = new Bundle();
                    paramsBundle.putString("cta_key", "DTACS_001_A_CONTINUE");
                    getHostActivity().logAnalyticsEvent("tap_cta", paramsBundle);
                }

                submitIfValid();
                break;
        }

    }
    /*
    BaseFragment methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a host activity at creation time, since both calls dereference it directly.
        getHostActivity().trackScreen("Registration-Credential");
        getHostActivity().putBlueKaiData("user_action", "register_step1");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // onSetupViews is called directly after this line, so binding must be assigned first.
        binding = UserRegistrationCredentialBinding
                .inflate(inflater, container, false);

        onSetupViews();

        return binding.getRoot();
    }
}
