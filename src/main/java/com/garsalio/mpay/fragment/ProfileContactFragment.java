/*
 * Shows the signed-in user's email and phone number from the session data, and turns taps into
 * dialogs for editing the email, changing the phone and resending a verification code. The
 * fragment registers itself as the callback of each dialog it opens. It forwards each submission
 * to the host's Callback along with the dialog that raised it, so the host does the actual work.
 * Phone prefixes are fetched on the first change-phone tap and cached in prefixes, and the phone
 * dialog opens from that request's success handler. refreshContactData fills the view once the
 * binding exists and again on every onStart.
 */
package com.garsalio.mpay.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.ProfileContactBaseBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import validation.InputValidator;
import validation.LengthValidator;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.MailNotReceivedActivity;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixRequest;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixResponse;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;

import java.util.List;

public class ProfileContactFragment extends BaseFragment implements View.OnClickListener, EditProfileEmailDialog.EditProfileEmailCallback, EditProfilePhoneNumberDialog.EditPhoneNumberCallback, ResendProfilePhoneVerificationCodeDialog.VerificationPhoneNumberCallback {

    /**
     * Stays null until the first successful prefix request. After that, change-phone taps reuse it
     * for the rest of this fragment's life.
     */
    private List<String> prefixes = null;
    private EditProfilePhoneNumberDialog phoneDialog;
    /**
     * Set on each refreshContactData from the session. The inline verify button takes the prefix
     * and number it confirms from here.
     */
    private MobilePhone pendingPhone;
    private ProfileContactBaseBinding binding;

    private ResendProfilePhoneVerificationCodeDialog resendDialog;
    private EditProfileEmailDialog emailDialog;
    private Callback callback;

    public ProfileContactFragment() {
    }

    /**
     * Needs binding, so it runs from onCreateView after inflation. It ends with a refresh so the
     * texts are filled before the view is first shown.
     */
    private void bindListeners() {
        binding.changePhoneButton.setOnClickListener(this);
        binding.verifyButton.setOnClickListener(this);
        binding.editMailButton.setOnClickListener(this);
        binding.notReceivedButton.setOnClickListener(this);
        binding.fragmentProfileContactMailAddressNotVerifiedButton.setOnClickListener(this);

        // OR-ing onto the current flags adds the underline without clearing flags already set on
        // the text.
        binding.editMailButton.setPaintFlags(binding.editMailButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.changePhoneButton.setPaintFlags(binding.changePhoneButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        refreshContactData();
    }

    public static ProfileContactFragment newInstance() {
        ProfileContactFragment fragment = new ProfileContactFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Raised by the resend dialog. The host receives resendDialog so it can act on that dialog
     * after its request.
     */
    @Override
    public void onPhoneNumberSubmitted(String prefix, String phone) {
        callback.onResendRequested(resendDialog, prefix, phone);
    }

    @Override
    public void onPhoneSubmitted(String prefix, String phone) {
        if (callback != null) {
            callback.onPhoneNumberChanged(phoneDialog, prefix, phone);
        }
    }

    /**
     * Uses the prefixes list passed in, not the cached field. Registering this fragment means the
     * resend dialog's submission returns through onPhoneNumberSubmitted.
     */
    @Override
    public void onResendCode(String prefix, String phone, List<String> prefixes) {
        resendDialog = ResendProfilePhoneVerificationCodeDialog.newInstance(prefixes);
        resendDialog.setCallback(ProfileContactFragment.this);
        resendDialog.show(getHostActivity().getSupportFragmentManager(), "ResendProfilePhoneVerificationCodeDialog");
    }

    @Override
    public void onEmailSubmitted(String email) {
        if (callback != null) {
            callback.onEmailChanged(emailDialog, email);
        }
    }

    /**
     * Returns false and marks the input with an error, passing null as the message, when
     * LengthValidator rejects the text. Otherwise it returns true with no side effect.
     */
    public boolean validateVerificationCode() {
        if (!InputValidator.validate(binding.verificationCodeInput, new LengthValidator())) {
            InputValidator.showError(binding.verificationCodeInput, null);

            return false;
        } else {
            return true;
        }

    }

    /**
     * The result is handled by RetrieveMobilePhonePrefixListener, which caches the list and opens
     * the phone dialog.
     */
    public void requestPhonePrefixes() {
        RetrieveMobilePhonePrefixRequest request = new RetrieveMobilePhonePrefixRequest();
        getService().retrieveMobilePhonePrefix(request, new RetrieveMobilePhonePrefixListener());
    }

    public EditProfilePhoneNumberDialog getPhoneNumberDialog() {
        return phoneDialog;
    }

    /**
     * The phone shown is the active number if there is one, else the pending number, else an empty
     * string. Without user data the texts keep their old values, but the visibility reset below
     * still runs.
     */
    public void refreshContactData() {
        UserData userData = SessionManager.getInstance().getUserData();

        if (userData != null) {
            binding.emailText.setText(userData.getSecurityData().getEmail());

            MobilePhone activePhoneNumber = userData.getContactData().getActivePhoneNumber();
            pendingPhone = userData.getContactData().getPendingPhoneNumber();

            if (activePhoneNumber != null) {
                binding.phoneNumberText.setText(activePhoneNumber.getCompleteNumber());
            } else {
                if (pendingPhone != null) {
                    binding.phoneNumberText.setText(pendingPhone.getCompleteNumber());
                } else {
                    binding.phoneNumberText.setText("");
                }
            }
        }
        // Every refresh puts these controls back to their base state: the not-received button and
        // verification layout hidden, the edit links shown.
        binding.notReceivedButton.setVisibility(View.GONE);
        binding.editMailButton.setVisibility(View.VISIBLE);
        binding.changePhoneButton.setVisibility(View.VISIBLE);
        binding.verificationLayout.setVisibility(View.GONE);

        // The mail-not-verified banner is shown exactly when the session reports security as not
        // enabled.
        if (SessionManager.getInstance().isSecurityEnabled()) {
            binding.mailNotVerifiedView.setVisibility(View.GONE);
        } else {
            binding.mailNotVerifiedView.setVisibility(View.VISIBLE);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onVerifyCode(String prefix, String phone, String code) {
        if (callback != null) {
            callback.onPhoneCodeConfirmed(phoneDialog, prefix, phone, code);
        }
    }

    @Override
    public void onClosed() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch matches one of the click listeners registered in bindListeners.
        if (view.getId() == R.id.fragment_profile_contact_change_phone_button) {
            // With no cached prefixes the dialog is not opened here. It opens later from
            // onRequestSuccess, so the first tap costs one request.
            if ((prefixes == null) || (prefixes.isEmpty())) {
                requestPhonePrefixes();
            } else {
                phoneDialog = EditProfilePhoneNumberDialog.newInstance(prefixes);
                phoneDialog.setCallback(ProfileContactFragment.this);
                phoneDialog.show(getHostActivity().getSupportFragmentManager(), "EditProfilePhoneDialog");
            }

        } else if (view.getId() == R.id.fragment_profile_contact_verify_button) {
            if (validateVerificationCode()) {
                if (callback != null) {
                    // No dialog is involved in inline verification, so the host receives null as
                    // the dialog. The input is cleared only when a callback was there to receive
                    // the code.
                    callback.onPhoneCodeConfirmed(null, pendingPhone.getPrefix(), pendingPhone.getNumber(), binding.verificationCodeInput.getText().toString());
                    binding.verificationCodeInput.setText("");
                }
            }
        } else if (view.getId() == R.id.fragment_profile_contact_not_received_button) {
            getHostActivity().openSmsNotReceived();
        } else if (view.getId() == R.id.fragment_profile_contact_mail_address_not_verified_button) {
            Intent intent = new Intent(getContext(), MailNotReceivedActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an instance of that activity already in
            // the task and finish the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (view.getId() == R.id.fragment_profile_contact_edit_mail_cta) {
            // The dialog is built from the current session user data, read at tap time.
            emailDialog = EditProfileEmailDialog.newInstance(SessionManager.getInstance().getUserData());
            emailDialog.setCallback(ProfileContactFragment.this);
            emailDialog.show(getHostActivity().getSupportFragmentManager(), "EditProfileEmailDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ProfileContactBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile_contact, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshing on each start shows session changes made while the fragment was stopped.
        refreshContactData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Implemented by the host to carry out each contact change. The dialog argument lets it
     * address the dialog that started the action, or is null for the inline code field.
     */
    public interface Callback {
        void onPhoneCodeConfirmed(EditProfilePhoneNumberDialog dialog, String prefix, String phone, String code);

        void onResendRequested(ResendProfilePhoneVerificationCodeDialog dialog, String prefix, String phone);

        void onPhoneNumberChanged(EditProfilePhoneNumberDialog dialog, String prefix, String phone);

        void onEmailChanged(EditProfileEmailDialog dialog, String email);

        void onCancel();
    }

    public class RetrieveMobilePhonePrefixListener extends network.ApiCallback<RetrieveMobilePhonePrefixResponse> {
        @Override
        public void hideProgress() {
            // Progress and completion are reported to the host activity. Errors go through the
            // inherited handleResponse.
            notifyHostActivity();
        }

        @Override
        public void onRequestFinished() {
            refreshHostActivity();
        }

        @Override
        public void onRequestError(RetrieveMobilePhonePrefixResponse response, String errorMessage) {
            handleResponse(response, errorMessage);
        }

        @Override
        public void onRequestSuccess(RetrieveMobilePhonePrefixResponse response) {
            // Caching the list here lets later change-phone taps skip the request and open the
            // dialog directly.
            prefixes = response.getBody().getPrefixList();
            phoneDialog = EditProfilePhoneNumberDialog.newInstance(prefixes);
            phoneDialog.setCallback(ProfileContactFragment.this);
            phoneDialog.show(getHostActivity().getSupportFragmentManager(), "EditProfilePhoneDialog");
        }
    }
}
