/*
 * A change-password form with three inputs: the current password (firstInput), the new one
 * (secondInput) and its repeat (thirdInput). setupViews attaches live validators. Their
 * onValidationChanged callback restyles the cancel button and updates the strength and match icons
 * on the new-password inputs. On submit, validatePasswords(true) checks the fields in a fixed
 * order and reports the first failure. A pass calls onChangePassword with the old and new
 * passwords, or onNewPassword when skipCurrentPassword is set. The flag is read at each validation
 * and click, so the flow can switch after the view is built.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.CryptoUtil;

import validation.InputValidator;
import validation.PasswordValidator;
import validation.LengthValidator;

import app.databinding.AbstractChangePasswordBinding;

import app.session.SessionManager;

public class ProfileSecurityChangePasswordFragment extends BaseFragment implements InputValidator.ValidationListener, View.OnClickListener {

    public interface Callback {

        public void onNewPassword(String password);

        public void onCancel();

        public void onChangePassword(String oldPassword, String newPassword);
    }

    private Callback callback;
    private UserData userData;
    private AbstractChangePasswordBinding binding;

    /**
     * When true, the current-password check is skipped and clearPasswordsIfNeeded leaves
     * firstInput alone. It is only set through setSkipCurrentPassword.
     */
    private boolean skipCurrentPassword;

    /**
     * All three live validators allow 10 to 255 characters. The new-password input gets false as
     * the third PasswordValidator argument, while the repeat and current inputs get true.
     */
    private void setupViews() {
        userData = SessionManager.getInstance().getUserData();
        binding.cancelButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        InputValidator.addValidator(binding.secondInput, new PasswordValidator(10, 255, false), this);
        InputValidator.addValidator(binding.thirdInput, new PasswordValidator(10, 255, true), this);
        InputValidator.addValidator(binding.firstInput, new PasswordValidator(10, 255, true), this);

        // Validation runs with showError false here, so no dialog or field error appears when the
        // screen opens.
        styleYellowButton(binding.cancelButton, validatePasswords(false));
    }

    @Override
    public void onValidationChanged(View view, String text, boolean isValid) {
        // Each change rechecks the whole form silently, so the button style follows all three
        // inputs, not only the one being edited.
        styleYellowButton(binding.cancelButton, validatePasswords(false));
        switch (view.getId()) {

            case R.id.fragment_profile_security_password_text:

                // The strength score picks one of four images: 0 gives 01, 1–2 give 02, 3–4 give
                // 03, and 5 gives 04. Any other value leaves the current icon in place.
                switch (CryptoUtil.passwordStrength(text)) {

                    case 0:
                        binding.secondInput.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.progress_password_01, 0);
                        break;

                    case 1:

                    case 2:
                        binding.secondInput.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.progress_password_02, 0);
                        break;

                    case 3:

                    case 4:
                        binding.secondInput.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.progress_password_03, 0);
                        break;

                    case 5:

                        binding.secondInput.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.progress_password_04, 0);
                        break;
                }

                // This runs after the strength icon is set. A valid repeat equal to the new
                // password overrides both icons with the full image. A non-empty repeat that
                // differs gets the error icon, and an empty repeat loses its icon. For example,
                // "abcdefghij1" with repeat "abcdefghij" puts the error icon on the repeat.
                if (binding.thirdInput.getText().toString().equals(binding.secondInput.getText()
                        .toString())
                        && InputValidator.isValid(binding.thirdInput,
                        new PasswordValidator(10, 255, true))) {
                    binding.secondInput.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.progress_password_04, 0);
                    binding.thirdInput.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.progress_password_04, 0);
                } else if (binding.thirdInput.getText().toString().length() > 0) {
                    binding.thirdInput.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.input_insert_error, 0);
                } else {
                    binding.thirdInput.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0);
                }

                break;


            // Editing the repeat runs the same match check but never recomputes strength. The
            // new-password icon changes only when the two match.
            case R.id.fragment_profile_security_repeat_password_text:

                if (binding.thirdInput.getText().toString().equals(binding.secondInput
                        .getText().toString())
                        && InputValidator.isValid(binding.thirdInput,
                        new PasswordValidator(10, 255, true))) {
                    binding.secondInput.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.progress_password_04, 0);
                    binding.thirdInput.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.progress_password_04, 0);
                } else if (binding.thirdInput.getText().toString().length() > 0) {
                    binding.thirdInput.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.input_insert_error, 0);
                } else {
                    binding.thirdInput.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Checks in order and stops at the first failure: current password length 2–255 (unless
     * skipped), then the new password, the repeat, and finally equality. With showError set, the
     * failing field is marked. Every failure except the current-password one also opens a warning
     * dialog, and a mismatch marks both new inputs. Two passwords that are each valid but differ
     * fail only at the last step.
     */
    public boolean validatePasswords(boolean showError) {
        if (!skipCurrentPassword && !InputValidator.isValid(binding.firstInput,
                new LengthValidator(2,
                        255))) {
            if (showError) {
                InputValidator.showError(binding.firstInput, null);
            }
            return false;
        } else if (!InputValidator.isValid(binding.secondInput,
                new PasswordValidator(10, 255, showError))) {
            if (showError) {
                InputValidator.showError(binding.secondInput, null);
                getHostActivity().showMessageDialog(R.drawable.alert_warning,
                        getString(R.string.registration_credential_password_restriction),
                        getString(R.string.close),
                        null, null);

            }
            return false;
        } else if (!InputValidator.isValid(binding.thirdInput,
                new PasswordValidator(10, 255, showError))) {
            if (showError) {
                InputValidator.showError(binding.thirdInput, null);
                getHostActivity().showMessageDialog(R.drawable.alert_warning,
                        getString(R.string.registration_credential_password_restriction),
                        getString(R.string.close),
                        null, null);
            }
            return false;
        } else if (!binding.secondInput.getText().toString().equals(binding.thirdInput
                .getText().toString())) {
            if (showError) {
                InputValidator.showError(binding.secondInput, null);
                InputValidator.showError(binding.thirdInput, null);
                getHostActivity().showMessageDialog(R.drawable.alert_warning,
                        getString(R.string.registration_credential_password_missmatch),
                        getString(R.string.close),
                        null, null);
            }
            return false;
        }
        return true;
    }

    /**
     * Does nothing when secondInput is null. Otherwise it empties the new and repeat inputs, plus
     * the current one unless skipCurrentPassword is set.
     */
    public void clearPasswordsIfNeeded() {
        if (binding.secondInput != null) {
            if (!skipCurrentPassword) {
                binding.firstInput.setText("");
            }
            binding.secondInput.setText("");
            binding.thirdInput.setText("");
        }
    }

    /**
     * Empties all three inputs without condition, so binding must already exist.
     */
    public void clearPasswords() {
        binding.firstInput.setText("");
        binding.secondInput.setText("");
        binding.thirdInput.setText("");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Touches binding, so it must run after onCreateView. Passing false only clears the flag; it
     * does not restore the form container or hide the submit button.
     */
    public void setSkipCurrentPassword(boolean skipCurrentPassword) {
        this.skipCurrentPassword = skipCurrentPassword;
        if (skipCurrentPassword) {
            binding.formContainer.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fragment_profile_change_cancel_button:
                if (callback != null) {
                    callback.onCancel();
                }
                break;

            case R.id.fragment_profile_change_password_button:
                // When the current-password step applies and a callback exists, onChangePassword
                // gets old and new passwords and return ends the click. Otherwise, including skip
                // mode, onNewPassword gets only the new password.
                if (validatePasswords(true)) {
                    if (!skipCurrentPassword) {
                        if (callback != null) {
                            callback.onChangePassword(binding.firstInput.getText().toString(),
                                    binding.secondInput.getText().toString());
                            return;
                        }
                    }
                    callback.onNewPassword(binding.secondInput.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_change_password,
                container, false);
        setupViews();
        return binding.getRoot();
    }
}
