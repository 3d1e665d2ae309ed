/*
 * PIN recovery screen: the user fills the recovery input, which must hold 4 to 255 characters,
 * then sets a new PIN twice on a ShuffleKeyboardWindow. Label texts depend on whether the session
 * user has a social login, and only those users see submitButton. The continue button checks the
 * input and opens the keyboard. handlePinEntry moves from state 1 to state 2 and closes the
 * keyboard once both PINs match; otherwise it returns to state 1. The keyboard window is created
 * on the first startPinEntry and reused afterwards.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.ShuffleKeyboardWindow;
import com.garsalio.mpay.utility.AppUtils;

import app.session.SessionManager;

import validation.InputValidator;
import validation.LengthValidator;

import app.databinding.AbstractPinRecoveryBinding;

public class ProfileSecurityPinRecoveryFragment extends BaseFragment implements ShuffleKeyboardWindow.PinCallback,
        View.OnClickListener {

    private AbstractPinRecoveryBinding binding;
    private ShuffleKeyboardWindow pinKeyboard;
    private String firstPin;
    private String confirmPin;

    /**
     * Social-login users get the reset-code label; others get the password label and no submit
     * button.
     */
    private void setupViews() {
        binding.loginButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        if (SessionManager.getInstance().getUserData().hasSocialLogin()) {
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.emailLabel.setText(R.string.pin_recovery_info_social);
            binding.codeLabel.setText(R.string.reset_pin_code);
        } else {
            binding.submitButton.setVisibility(View.GONE);
            binding.emailLabel.setText(R.string.pin_recovery_info);
            binding.codeLabel.setText(R.string.password);
        }
    }

    @Override
    public void onLeftButtonPin(char[] oldPin, int state) {
        startPinEntry();
    }

    /**
     * animate only controls whether the field error is shown. The result is false for any length
     * outside 4–255.
     */
    public boolean validateRecoveryInput(boolean animate) {
        if (!InputValidator.isValid(binding.emailInput, new LengthValidator(4, 255))) {
            if (animate) {
                InputValidator.showError(binding.emailInput, null);
            }
            return false;
        }
        return true;
    }

    /**
     * A single window instance is kept: the first call builds it, and later calls reset it. In
     * both cases both PINs are cleared, state 1 is registered, and the button and info texts are
     * set again before the keyboard is shown.
     */
    public void startPinEntry() {
        if (pinKeyboard == null) {
            pinKeyboard = new ShuffleKeyboardWindow(getHostActivity(),
                    getString(R.string.keyboard_reset),
                    getString(R.string.confirm_pin_button),
                    getString(R.string.registration_pin_1));
        } else {
            pinKeyboard.resetKeyboard();
        }

        firstPin = null;
        confirmPin = null;
        pinKeyboard.setPinCallback(this, 1);
        pinKeyboard.setLeftButtonText(getString(R.string.cancel_pin_button));
        pinKeyboard.setRightButtonText(getString(R.string.confirm_pin_button));
        pinKeyboard.setPinInfoText(getString(R.string.registration_pin_1));
        pinKeyboard.showKeyboard();
    }

    // state 1: new PIN, 2: repeated PIN
    public void handlePinEntry(char[] pinCodes, int state) {
        // A weak first PIN or a mismatched repeat each shows a dialog, clears both PINs and goes
        // back to state 1. A match closes the keyboard and leaves firstPin and confirmPin set.
        switch (state) {
            case 1: {
                firstPin = new String(pinCodes);

                if (AppUtils.isStrongPin(firstPin)) {
                    pinKeyboard.resetKeyboard();
                    pinKeyboard.setPinCallback(this, 2);
                    pinKeyboard.setPinInfoText(getString(R.string.registration_pin_2));
                } else {
                    getHostActivity().showMessageDialog(
                            R.drawable.alert_warning,
                            getString(R.string.pin_strongness_error),
                            getString(R.string.close),
                            null, null);

                    firstPin = null;
                    confirmPin = null;
                    pinKeyboard.resetKeyboard();
                    pinKeyboard.setPinCallback(this, 1);
                    pinKeyboard.setPinInfoText(getString(R.string.registration_pin_1));
                }
            }
            break;

            case 2: {
                confirmPin = new String(pinCodes);
                // firstPin is set here, because state 2 is only registered after a strong first
                // PIN was stored.
                if (firstPin.equals(confirmPin)) {
                    pinKeyboard.hideKeyboard();
                } else {
                    getHostActivity().showMessageDialog(
                            R.drawable.alert_warning,
                            getString(R.string.pin_mismatch),
                            getString(R.string.close),
                            null, null);

                    firstPin = null;
                    confirmPin = null;
                    pinKeyboard.resetKeyboard();
                    pinKeyboard.setPinCallback(this, 1);
                    pinKeyboard.setPinInfoText(getString(R.string.registration_pin_1));
                }
            }

            break;
        }
    }

    @Override
    public void onRightButtonPin(char[] pinCodes, int state) {
        // Only four-character entries advance; other lengths leave the step unchanged.
        if (pinCodes.length == 4) {
            handlePinEntry(pinCodes, state);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fragment_profile_security_pin_recovery_continue_button:
                // The keyboard opens only when the recovery input passes its length check;
                // otherwise the field error is shown.
                if (validateRecoveryInput(true)) {
                    startPinEntry();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_pin_recovery,
                container, false);
        setupViews();
        return binding.getRoot();
    }
}
