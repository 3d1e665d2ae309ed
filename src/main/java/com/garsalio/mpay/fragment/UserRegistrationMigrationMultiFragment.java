/*
 * Runs a migration step in which the user logs in, submits a password, rejects the account union,
 * or confirms an email in a dialog. onCreate reads the arguments written by newInstance.
 * onCreateView then inflates the layout, and initViews fills the email field and message from the
 * UserData and adapts the buttons to registration or to the migration type. Clicks in onClick are
 * passed to the Callback set by the host; with no callback, the continue and cancel buttons do
 * nothing. validatePassword is shared by the click handler, the live validation listener and
 * initViews, both to style the submit button and to decide whether to alert.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Locale;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.MigratedUser;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.library.util.Log;

import app.databinding.AbstractFragmentUserRegistrationMigrationMultiBinding;

import validation.EmailValidator;
import validation.InputValidator;
import validation.LengthValidator;

public class UserRegistrationMigrationMultiFragment extends BaseFragment implements View.OnClickListener, InputValidator.ValidationListener {

    /**
     * Receives the user's choices. onLoginRequested gets the lower-cased email and the trimmed
     * typed password. onPasswordSubmitted gets an empty string on reject, otherwise a
     * PBKDF2-derived value.
     */
    public interface Callback {

        void onPasswordSubmitted(String password);
        void onLoginRequested(String email, String password);
        void onEmailConfirmed(String email);
        void onCancel();
    }

    private AbstractFragmentUserRegistrationMigrationMultiBinding binding;
    private Callback callback;
    private boolean isRegistration;
    private UserData userData;
    private String migrationType;

    /**
     * The keys written here must match those read in onCreate. The flag is stored as a serialized
     * Boolean object, which the getBoolean call there reads back.
     */
    public static UserRegistrationMigrationMultiFragment newInstance(UserData userData, boolean isRegistration,
                                                                     String migrationType) {
        UserRegistrationMigrationMultiFragment fragment = new UserRegistrationMigrationMultiFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.user_data", userData);
        args.putSerializable("com.garsalio.mpay.is_registration", isRegistration);
        args.putString("com.garsalio.mpay.MIGRATION_TYPE", migrationType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * binding exists only after onCreateView, so call this only once the view has been created.
     */
    public void clearPassword() {

        binding.secondInput.setText("");
    }

    public void setCallback(Callback callback) {

        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_registration_migration_multi, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_user_registration_migration_multi_password_recovery_button:
                showEmailPicker();
                break;

            case R.id.fragment_user_registration_migration_multi_negative_button:
                if (callback != null)
                    callback.onCancel();
                break;

            case R.id.fragment_user_registration_migration_multi_continue_button:
                if (callback != null) {

                    if (isRegistration) {
                        if (validatePassword(true)) {
                            // Locale.ROOT keeps lower-casing independent of the device locale. In
                            // this branch the password goes out only trimmed, without the key
                            // derivation used below.
                            callback.onLoginRequested(binding.firstInput.getText().toString().toLowerCase(Locale.ROOT),
                                                      binding.secondInput.getText().toString().trim());
                        }
                    } else {
                        // The type is upper-cased before comparing, so it matches only if
                        // LibConstants.actionReject is itself upper case. Reject submits an empty
                        // password without validation.
                        if (this.migrationType != null
                            && this.migrationType.toUpperCase().equals(LibConstants.actionReject)) {
                            callback.onPasswordSubmitted("");
                        } else {
                            if (validatePassword(true)) {
                                // The trimmed text is run through CryptoUtil.deriveKeyPbkdf2, and
                                // only the derived value, never the typed text, reaches the
                                // callback.
                                String password = CryptoUtil.deriveKeyPbkdf2(binding.secondInput.getText().toString().trim());
                                callback.onPasswordSubmitted(password);
                            }
                        }
                    }
                }
                break;
            case R.id.fragment_user_registration_migration_multi_hide_show_psw_image:
                // The current method is found by comparing its simple class name, so a masked
                // field becomes plain single-line text and anything else becomes masked.
                if (binding.secondInput.getTransformationMethod().getClass().getSimpleName()
                    .equals("PasswordTransformationMethod")) {
                    binding.secondInput.setTransformationMethod(new SingleLineTransformationMethod());
                } else {
                    binding.secondInput.setTransformationMethod(new PasswordTransformationMethod());
                }
                // Puts the cursor back at the end of the text after the transformation swap.
                binding.secondInput.setSelection(binding.secondInput.getText().length());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // get params from bundle
        if (getArguments() != null) {

            userData = (UserData) getArguments().getSerializable("com.garsalio.mpay.user_data");
            // Defaults to false when the argument is missing, so a fragment built without
            // newInstance behaves as the non-registration flow.
            isRegistration = getArguments().getBoolean("com.garsalio.mpay.is_registration", false);
            migrationType = getArguments().getString("com.garsalio.mpay.MIGRATION_TYPE");
        }
    }

    /**
     * InputValidator calls this as the password text changes. In the reject flow the submit button
     * keeps its grey style, elsewhere it turns yellow, and validatePassword(false) supplies the
     * state without any alert.
     */
    @Override
    public void onValidationChanged(View view, String input, boolean valid) {
        if (!isRegistration) {
            if ( this.migrationType != null
                && this.migrationType.toUpperCase().equals(LibConstants.actionReject) ) {
                styleGreyButton(binding.submitButton, validatePassword(false));
                return;
            }

        }

        styleYellowButton(binding.submitButton, validatePassword(false));
    }

    // region utility methods

    private void initViews() {

        binding.nextButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        binding.clearIcon.setOnClickListener(this);
        // The live validator on the password uses a 10 to 255 length rule and reports to
        // onValidationChanged. validatePassword applies its own 2 to 255 rule when deciding the
        // button state and the submit.
        InputValidator.setValidator(binding.secondInput, new LengthValidator(10, 255, true), this);
        styleYellowButton(binding.submitButton, validatePassword(false));

        // prepare layout
        if (userData != null) {

            // Empty placeholders keep the getEmail calls below on an object even when no migrated
            // user has the matching type.
            MigratedUser userTypeUUser = new MigratedUser();
            MigratedUser userTypeVUser = new MigratedUser();

            // When several migrated users share a type, the last one in the list wins.
            for (MigratedUser migratedUser: userData.getMigratedUsers()) {

                if (migratedUser.getUserType() == LibConstants.maxPriority) {
                    userTypeVUser = migratedUser;
                } else if(migratedUser.getUserType() == LibConstants.defaultPriority) {
                    userTypeUUser = migratedUser;
                }
            }

            if (userData.getUserStatus() != null) {

                // The field shows the other account: a status type of maxPriority displays the
                // defaultPriority user's email, and the reverse.
                if (userData.getUserStatus().getMigratedUserType() == LibConstants.maxPriority) {

                    binding.firstInput.setText(userTypeUUser.getEmail());
                    binding.errorText.setText(getString(R.string.registration_union_account_message,
                                                        getString(R.string.enistationplus)));

                } else if (userData.getUserStatus().getMigratedUserType() == LibConstants.defaultPriority) {

                    binding.firstInput.setText(userTypeVUser.getEmail());
                    binding.errorText.setText(getString(R.string.registration_union_account_message,
                                                        getString(R.string.enistationbusiness)));
                }
            }
        }


        // In the reject flow the submit button is relabelled, styled grey, the action container is
        // hidden and the message is replaced. The confirm flow only changes the label.
        if (!isRegistration) {
            binding.nextButton.setVisibility(View.GONE);

            if ( this.migrationType != null
               && this.migrationType.toUpperCase().equals(LibConstants.actionReject)) {
                binding.submitButton.setText(getString(R.string.no_account_union_cta));
                binding.actionContainer.setVisibility(View.GONE);
                styleGreyButton(binding.submitButton, true);
                binding.errorText.setText(getString(R.string.registration_union_account_message_no_password));
                return;
            } else if ( this.migrationType != null
                        && this.migrationType.toUpperCase().equals(LibConstants.actionConfirm)) {
                binding.submitButton.setText(getString(R.string.continue_));
            }
        }
    }

    // private methods

    private void showEmailPicker() {

        // show the dialog
        final View contentView = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_content_text_picker, null);
        final EditText email = contentView.findViewById(R.id.dialog_content_text_picker_text);
        email.setHint(R.string.mail_address);
        // The address is copied from firstInput and the field is disabled, so the user confirms
        // the shown email but cannot edit it.
        email.setText(binding.firstInput.getText().toString());
        email.setEnabled(false);
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

            // The dialog is dismissed here only when the email passes EmailValidator and a
            // callback is set. An invalid email returns false after showing the field error. Any
            // exception is logged and falls through to return true.
            @Override
            public boolean onPositiveClick(MessageDialog messageDialog) {

                try {
                    if (InputValidator.isValid(email, new EmailValidator())) {
                        if (callback != null)
                        {
                            callback.onEmailConfirmed(email.getText().toString());
                            messageDialog.dismiss();
                        }
                    } else
                    {
                        InputValidator.showError(email, null);
                        return false;
                    }
                } catch (Exception ex) {
                    Log.logException(ex);
                }

                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog messageDialog) {

                messageDialog.dismiss();
                return true;
            }
        };

        // The dialog returned by the host is made cancelable.
        getHostActivity().showCustomDialog(R.drawable.alert_question, getString(R.string.dialog_mail_address_picker_title), contentView,
                                           getString(R.string.continue_), getString(R.string.cancel), buttonCallback).setCancelable(true);
    }


    /**
     * Checks the password length against 2 to 255, so "a" fails and "ab" passes. An alert is shown
     * only when showAlert is true, which is the case only from the continue click.
     */
    private boolean validatePassword(boolean showAlert) {

        if (!InputValidator.isValid(binding.secondInput, new LengthValidator(2, 255, false))) {

            if (showAlert)
                getHostActivity().showAlertDialog(R.drawable.alert_error, getString(R.string.user_login_empty_password),
                        getString(R.string.close), null, null);
            return false;
        }

        return true;
    }

    // endregion
}
