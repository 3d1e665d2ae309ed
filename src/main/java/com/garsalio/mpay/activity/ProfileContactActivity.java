/*
 * Hosts the user profile screen as a tabbed pager of user data, contact and, when analytics is
 * enabled, billing fragments, and acts as the callback target for all three, turning their edits
 * into network requests through getHelper(). Each request gets an inner ResponseListener that
 * shows progress and errors on the dialog that started it and, on success, calls refreshUser with
 * a numeric code; handleErrorCode switches on those same codes to reload contact data, put the
 * phone dialog into verify mode or finish the screen. Phone verification is a chain of steps:
 * number update, code entry, an optional captcha page in WebContentActivity, then field
 * validation. The captcha flags and the stored prefix, number and code are shared across those
 * steps. Account deletion first checks for pending payments and, on success, logs out and opens
 * login.
 */
package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.session2.AppSession;
import app.databinding.SmartTabPagerBinding;
import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AnimationDialog;
import com.garsalio.mpay.fragment.EditProfileEmailDialog;
import com.garsalio.mpay.fragment.EditProfilePhoneNumberDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.ProfileBillingFragment;
import com.garsalio.mpay.fragment.ProfileContactFragment;
import com.garsalio.mpay.fragment.ProfileUserDataFragment;
import com.garsalio.mpay.fragment.ResendProfilePhoneVerificationCodeDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeRequest;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeResponse;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataRequest;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataResponse;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneRequest;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneResponse;
import com.garsalio.mpay.library.network.message.UpdateResidAddressRequest;
import com.garsalio.mpay.library.network.message.UpdateResidAddressResponse;
import com.garsalio.mpay.library.network.message.ValidateFieldRequest;
import com.garsalio.mpay.library.network.message.ValidateFieldResponse;
import com.garsalio.mpay.library.network.message.model.BillingAddressData;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostUserUpdateEmailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.UserDeleteRequest;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.utility.AuthConfig;


import org.jetbrains.annotations.NotNull;

/**
 * Implements the three fragment callback interfaces so each fragment reports its edits back here;
 * the fragments receive this instance through setCallback in ProfilePagerAdapter.getItem.
 */
public class ProfileContactActivity extends BaseEmporiumActivity implements ProfileContactFragment.Callback,
        ProfileBillingFragment.Callback, ProfileUserDataFragment.Callback {

    private SmartTabPagerBinding binding;
    private ProfileContactFragment contactFragment;
    private ProfileBillingFragment billingFragment;
    private ProfileUserDataFragment userDataFragment;
    /**
     * The three dialog fields hold the dialog that started the latest email, phone or resend
     * request, so the response listeners and handleErrorCode can show progress, errors or verify
     * mode on it later; any of them may be null.
     */
    private EditProfileEmailDialog emailDialog;
    private EditProfilePhoneNumberDialog phoneDialog;
    private ResendProfilePhoneVerificationCodeDialog resendDialog;
    /**
     * Prefix, number and code from onPhoneCodeConfirmed are kept here so onActivityResult can
     * resubmit validation after the captcha page returns, when the dialog's arguments are no
     * longer at hand.
     */
    private String phonePrefix;
    private String phoneNumber;
    private String verificationCode;
    /**
     * Token returned by the captcha page; if a later result carries no token, the one from an
     * earlier round stays, and validatePhoneCode attaches it only while captchaRequired is true.
     */
    private String captchaToken;
    /**
     * Becomes true once validation is answered with USER_CHECK_420 and is never reset here, so
     * from then on every onPhoneCodeConfirmed opens the captcha before validating.
     */
    private boolean captchaRequired = false;
    /**
     * True after a successful captcha result; ValidateFieldCallback uses it to tell a 420 that
     * follows a captcha attempt from the first one, and clears it then.
     */
    private boolean captchaDone = false;
    /**
     * Request code matched in onActivityResult to recognise the captcha page's result.
     */
    private final int captchaRequestCode = 1111;
    /**
     * Allows a single automatic captcha launch on the first 420; cleared by that launch or by any
     * validation error other than CONNECTION_ERROR_400, after which a 420 only shows an error.
     */
    private boolean autoCheckEnabled = true;
    /**
     * Read from the launching intent in onCreate; when true and the billing tab exists, init opens
     * the pager on that tab.
     */
    private boolean updateBillingFlow = false;

    /**
     * Sends the delete request; DeleteUserCallback handles progress, errors and the logout that
     * follows success.
     */
    private void deleteUser() {
        UserDeleteRequest messageRequest = new UserDeleteRequest();
        getHelper().deleteUser(messageRequest, new DeleteUserCallback());
    }

    /**
     * Launches the captcha web page with the URL from application settings and waits for its
     * result under captchaRequestCode; onActivityResult then resumes validation with the stored
     * phone fields.
     */
    private void openCaptcha(){
        Intent captchaActivity = new Intent(this, WebContentActivity.class);
        captchaActivity.putExtra("com.garsalio.mpay.WEBCONTENT_URL", AppSession.getInstance().getApplicationSettings().getStaticPage().getCaptchaV3Url());
        captchaActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(captchaActivity, captchaRequestCode);
    }

    private void showDeleteConfirmation() {
        // The warning line is set only for users with an active parking subscription; null leaves
        // the dialog without one.
        String warningText = null;

        if (SessionManager.getInstance().getUserData().hasActiveParkingSubscription())
            warningText = getString(R.string.eniparking_subscriction_warning_message);

        MessageDialog dialog = new MessageDialog();
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                // Deletion goes ahead only when the session user's pending payments are null or
                // empty; otherwise no request is sent and the pending payments dialog is shown
                // instead.
                if(SessionManager.getInstance().getUserData().getPendingPaymentsData() == null ||
                        SessionManager.getInstance().getUserData().getPendingPaymentsData().isEmpty())
                    deleteUser();
                else
                    showPendingPaymentsDialog();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }
        };
        String questionMessage;
        // Null-safe chain: missing settings or a missing loyalty section count as not active,
        // which selects the other question string.
        boolean isLoyaltyUnicaEnabled = AppSession.getInstance().getApplicationSettings() != null
                && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyUnicaActive();

        String notLoyaltyUnicaQuestion = getString(R.string.delete_user_question_message_no_loy_unica);
        questionMessage = isLoyaltyUnicaEnabled ? getString(R.string.delete_user_question_message) : notLoyaltyUnicaQuestion;


        // The question is parsed with Html.fromHtml so markup in the string resource is rendered,
        // and the dialog is built non-cancelable with red and grey buttons.
        dialog
                .withOverlayStyle(false)
                .withImageResource(R.drawable.alert_question)
                .withTitle(getString(R.string.confermi_la_tua_scelta))
                .withMessage(Html.fromHtml(questionMessage, Html.FROM_HTML_MODE_COMPACT))
                .withCancelable(false)
                .withPositiveText(getString(R.string.confirm_delete))
                .withNegativeText(getString(R.string.cancel))
                .withRedGreyButtons()
                .withWarningText(warningText)
                .withButtonCallback(buttonCallback);
        showDialogFragment(dialog);
    }

    private void showPendingPaymentsDialog() {
        MessageDialog dialog = new MessageDialog();
        String infoText = null;

        // The contact-center text is filled only when support settings exist; otherwise the dialog
        // gets a null more-info text.
        if(AppSession.getInstance().getApplicationSettings().getSupport() != null){
            infoText = getString(R.string.contact_center_number,
                    AppSession.getInstance().getApplicationSettings().getSupport().getCallCenter());
        }

        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                // Routes by the kind of debt: parking-only opens the multiple pending payment
                // screen with the parking type, charge-only calls openSmartchargeActivity, and
                // every other case opens the multiple screen with the multiple type.
                if(SessionManager.getInstance().getUserData().isOnlyEniParkingDefaulting()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("com.garsalio.mpay.DEFAULTING_PAYMENT_TYPE", "PENDING_PAYMENT_ENIPARKING");
                    openMultiplePendingPayment(bundle);
                } else if (SessionManager.getInstance().getUserData().isOnlyEniChargeDefaulting()) {
                    openSmartchargeActivity(null);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("com.garsalio.mpay.DEFAULTING_PAYMENT_TYPE", "PENDING_PAYMENT_MULTIPLE");
                    openMultiplePendingPayment(bundle);
                }
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }
        };

        MessageDialog.SingleButtonCallback moreInfoCallback = new MessageDialog.SingleButtonCallback() {
            @Override
            public void onClick(MessageDialog dialog) {
                // Opens the dialer prefilled with the call-center number through a tel: URI;
                // ACTION_DIAL does not place the call by itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + AppSession.getInstance().getApplicationSettings().getSupport().getCallCenter()));
                startActivity(intent);
            }
        };

        dialog
                .withOverlayStyle(false)
                .withImageResource(R.drawable.alert_error)
                .withMessage(getString(R.string.delete_user_pending_payments_message))
                .withCancelable(false)
                .withPositiveText(getString(R.string.go_to_pending_payments))
                .withNegativeText(getString(R.string.close))
                .withMoreInfoText(infoText)
                .withMoreInfoCallback(moreInfoCallback)
                .withButtonCallback(buttonCallback);
        showDialogFragment(dialog);
    }

    @Override
    protected String getScreenTitle() {
        return "Profile-Contact";
    }

    private void init() {
        // The offscreen limit of 3 keeps all pages (there are at most three) created, so the
        // cached fragment fields stay attached while the user swipes.
        binding.pager.setAdapter(new ProfilePagerAdapter(getSupportFragmentManager()));
        binding.tabStrip.setViewPager(binding.pager);
        binding.pager.setOffscreenPageLimit(3);

        // Index 2 is the billing tab, which exists only when analyticsEnabled makes getCount
        // return 3, hence both checks.
        if(updateBillingFlow && AuthConfig.analyticsEnabled) {
            binding.pager.setCurrentItem(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SmartTabPagerBinding) inflateWithBase(R.layout.activity_profile_paginator);

        // Read before init, which uses it to choose the starting tab.
        updateBillingFlow = getIntent().getBooleanExtra("com.garsalio.mpay.IS_UPDATE_BILLING_FLOW", false);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.profile_user_data);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPhoneNumberChanged(EditProfilePhoneNumberDialog dialog, String prefix, String phoneNumber) {
        // Both prefix and number must be non-null and non-empty before a request goes out;
        // otherwise only a warning dialog is shown.
        if (prefix != null && !prefix.isEmpty() && phoneNumber != null && !phoneNumber.isEmpty()) {
            updateMobilePhone(dialog, prefix, phoneNumber);
        } else {
            showAlertDialog(R.drawable.alert_warning,
                    getString(R.string.phone_not_valid),
                    getString(R.string.close),
                    null,
                    null);
        }
    }

    public void updateMobilePhone(EditProfilePhoneNumberDialog dialog, String prefix, String phoneNumber) {
        // Remembered so UpdateMobilePhoneCallback and handleErrorCode can drive this dialog;
        // success refreshes with 1005, whose case puts the dialog into verify mode.
        this.phoneDialog = dialog;
        UpdateMobilePhoneRequest updateRequest = new UpdateMobilePhoneRequest();
        MobilePhone mobilePhone = new MobilePhone(prefix, phoneNumber);
        updateRequest.getBody().setMobilePhone(mobilePhone);
        getHelper().updateMobilePhone(updateRequest, new UpdateMobilePhoneCallback());
    }

    public void resendVerificationCode(int idPhoneNumber) {
        ResendVerificationCodeRequest resendVerificationCodeRequest = new ResendVerificationCodeRequest();
        // The code is resent for the phone identified by its numeric id, sent as a string.
        resendVerificationCodeRequest.getBody().setType("mobile_phone");
        resendVerificationCodeRequest.getBody().setId(String.valueOf(idPhoneNumber));
        getHelper().resendVerificationCode(resendVerificationCodeRequest, new ResendCodeCallback());
    }

    private void updateEmail(EditProfileEmailDialog dialog, String newEmail) {
        this.emailDialog = dialog;
        PostUserUpdateEmailRequest postUserUpdateEmailRequest = new PostUserUpdateEmailRequest();
        postUserUpdateEmailRequest.getBody().setEmailNew(newEmail);
        // The old address comes from the session's security data, and each call gets a fresh
        // request id from ConnectionUtil.generateClientId.
        postUserUpdateEmailRequest.getBody().setEmailOld(SessionManager.getInstance().getUserData().getSecurityData().getEmail());
        postUserUpdateEmailRequest.getBody().setRequestId(ConnectionUtil.generateClientId());
        getHelper().postUserUpdateEmail(postUserUpdateEmailRequest, new UpdateEmailCallback(newEmail));
    }

    public void validatePhoneCode(String prefix, String phoneNumber, String validationCode) {
        ValidateFieldRequest validateFieldRequest = new ValidateFieldRequest();
        validateFieldRequest.getBody().setType("phone_number");
        validateFieldRequest.getBody().setVerificationCode(validationCode);
        // Prefix and number are joined with no separator, e.g. "+1" and "555" give "+1555".
        validateFieldRequest.getBody().setVerificationField(prefix + phoneNumber);

        // The token is added only after a captcha has been demanded and a non-empty token was
        // received.
        if(captchaRequired && captchaToken != null && !captchaToken.isEmpty()){
            validateFieldRequest.getBody().setCaptchaCode(captchaToken);
        }

        getHelper().validateField(validateFieldRequest, new ValidateFieldCallback());
    }

    @Override
    public void onEmailChanged(EditProfileEmailDialog dialog, String newEmail) {
        updateEmail(dialog, newEmail);
    }

    @Override
    public void onPhoneCodeConfirmed(EditProfilePhoneNumberDialog dialog, String newPrefix, String newPhone, String validationCode) {
        // Stored before any check so a captcha detour can resume with exactly these values.
        this.phoneDialog = dialog;
        phonePrefix = newPrefix;
        phoneNumber = newPhone;
        verificationCode = validationCode;

        // Checks run in order, phone fields first and then the code; each failure shows its own
        // warning and sends nothing.
        if (newPrefix != null && !newPrefix.isEmpty() && newPhone != null && !newPhone.isEmpty()) {
            if (validationCode != null && !validationCode.isEmpty()) {
                // Once captcha is required, validation is never sent directly from here; it runs
                // from onActivityResult after the captcha page.
                if(captchaRequired)
                    openCaptcha();
                else
                    validatePhoneCode(newPrefix, newPhone, validationCode);
            } else {
                showAlertDialog(R.drawable.alert_warning,
                        getString(R.string.verification_code_not_valid),
                        getString(R.string.close),
                        null,
                        null);
            }
        } else {
            showAlertDialog(R.drawable.alert_warning,
                    getString(R.string.phone_not_valid),
                    getString(R.string.close),
                    null,
                    null);
        }
    }

    @Override
    public void onResendRequested(ResendProfilePhoneVerificationCodeDialog dialog, String prefix, String phoneNumber) {
        this.resendDialog = dialog;
        UserData userData = SessionManager.getInstance().getUserData();
        MobilePhone pendingPhone = null;

        // The pending phone is looked up only when a session user exists; with no pending phone
        // neither branch below runs and nothing is sent.
        if (userData != null)
            pendingPhone = userData.getContactData().getPendingPhoneNumber();

        if (prefix != null && !prefix.isEmpty() && phoneNumber != null && !phoneNumber.isEmpty()) {
            // Compares trimmed values: if the entered prefix or number differs from the pending
            // one, a new update request is made (reusing phoneDialog, not the resend dialog); if
            // both match, e.g. " 123" against "123", the code for the pending phone is resent by
            // its id.
            if (pendingPhone != null && (!pendingPhone.getPrefix().trim().equals(prefix.trim()) || !pendingPhone.getNumber().trim().equals(phoneNumber.trim())))
                updateMobilePhone(phoneDialog, prefix, phoneNumber);
            else if (pendingPhone != null)
                resendVerificationCode(pendingPhone.getId());

        } else {
            showAlertDialog(R.drawable.alert_warning,
                    getString(R.string.phone_not_valid),
                    getString(R.string.close),
                    null,
                    null);
        }
    }

    @Override
    public void onDeleteProfile() {
        showDeleteConfirmation();
    }

    @Override
    public void onAddressUpdated(BillingAddressData billingAddressData) {
        // The address edit is sent as the residential address update; success shows the animation
        // and then refreshes with 1003, whose case finishes the activity.
        final UpdateResidAddressRequest updateResidAddressRequest = new UpdateResidAddressRequest();
        updateResidAddressRequest.getBody().setAddress(billingAddressData);
        getHelper().updateResidAddress(updateResidAddressRequest, new UpdateResidAddressCallback());
    }

    @Override
    public void onBillingSaved(UserData userData) {
        UpdateBusinessDataRequest request = new UpdateBusinessDataRequest();
        // Both business data parts come from the fragment's UserData and are sent in one request;
        // success follows the same 1003 path as the address update.
        request.getBody().setCustomerBusinessData(userData.getCustomerBusinessData());
        request.getBody().setBusinessData(userData.getBusinessData());
        getHelper().updateBusinessData(request, new UpdateBusinessDataCallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful captcha result continues; a cancelled page leaves captchaDone
        // unchanged and sends no validation.
        if(requestCode == captchaRequestCode && resultCode == Activity.RESULT_OK){
            // captchaDone is set even when no token came back, in which case any earlier
            // captchaToken is reused for the resubmitted validation.
            captchaDone = true;
            String token = data.getStringExtra("com.garsalio.enilive.RECAPTCHA_TOKEN");
            if(token != null && !token.isEmpty())
                captchaToken = token;

            validatePhoneCode(phonePrefix, phoneNumber, verificationCode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // handleErrorCode's switch has no case for 1002, so this refresh gets only the superclass
        // handling of that method.
        refreshUser(1002);
    }

    //******************************************************
    // RESPONSE LISTENERS
    //******************************************************

    @Override
    public void onCancel() {
        // Uses 1004, whose case clears the session's update-requested flag and reloads contact
        // data.
        refreshUser(1004);
    }

    // response callback for e-mail update action
    public class UpdateEmailCallback extends ResponseListener<GenericResponse> {

        /**
         * Kept so onSuccess can show the OTP step for the address that was actually submitted.
         */
        private String email;

        public UpdateEmailCallback(String newEmail) {
            email = newEmail;
        }

        @Override
        public void onSuccess(GenericResponse response) {
            // Moves the email dialog to its OTP step, then refreshes with 1004 to reload contact
            // data.
            if (emailDialog != null) {
                emailDialog.showOtpState(email);
            }
            refreshUser(1004);
        }

        @Override
        public void onRequestQueued() {
            if (emailDialog != null) {
                emailDialog.showLoading();
            }
        }

        @Override
        public void hideProgress() {
            if (emailDialog != null) {
                emailDialog.hideLoading();
            }
        }

        @Override
        public void deliverResult(GenericResponse response, String errorCode) {
            // A non-empty server status message is shown inside the email dialog; only when there
            // is none, or no response, does the generic handleErrorResponse take over.
            if (response != null && response.getStatus() != null && response.getStatus().getStatusMessage() != null && !response.getStatus().getStatusMessage().isEmpty()) {
                if (emailDialog != null) {
                    emailDialog.showError(response.getStatus().getStatusMessage());
                }
            } else {
                handleErrorResponse(response, errorCode);
            }
        }
    }

    // response callback for Profile Address update
    public class UpdateResidAddressCallback extends ResponseListener<UpdateResidAddressResponse> {

        @Override
        public void deliverResult(UpdateResidAddressResponse updateResidAddressResponse, String errorCode) {
            handleErrorResponse(updateResidAddressResponse, errorCode);
        }

        @Override
        public void onSuccess(UpdateResidAddressResponse updateResidAddressResponse) {
            // The refresh with 1003, and so the finish, runs only when the animation dialog
            // closes.
            showAnimationDialog(() -> refreshUser(1003));
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            ProfileContactActivity.this.hideProgress();
        }
    }

    // ********************************************
    // GENERIC RESPONSE LISTENERS
    // ********************************************

    // response callback for update phone number
    public class UpdateMobilePhoneCallback extends ResponseListener<UpdateMobilePhoneResponse> {
        @Override
        public void onSuccess(UpdateMobilePhoneResponse response) {
            // Case 1005 in handleErrorCode reloads contact data, dismisses a visible resend dialog
            // and puts the phone dialog into verify mode.
            refreshUser(1005);
        }

        @Override
        public void hideProgress() {
            // Progress goes to the resend dialog when it is on screen, since onResendRequested can
            // also send this request; otherwise to the phone dialog.
            if (resendDialog != null && resendDialog.isVisible()) {
                resendDialog.hideProgress();
            } else if (phoneDialog != null) {
                phoneDialog.hideProgress();
            }
        }

        @Override
        public void onRequestQueued() {
            if (resendDialog != null && resendDialog.isVisible()) {
                resendDialog.showProgress();
            } else if (phoneDialog != null) {
                phoneDialog.showProgress();
            }
        }

        @Override
        public void deliverResult(UpdateMobilePhoneResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }
    }

    // response callback for resend verification Code
    public class ResendCodeCallback extends ResponseListener<ResendVerificationCodeResponse> {
        @Override
        public void onSuccess(ResendVerificationCodeResponse resendVerificationCodeResponse) {
            // Case 1006 also reopens the phone dialog in verify mode when it is not showing, so
            // the resent code can be entered.
            refreshUser(1006);
        }

        @Override
        public void hideProgress() {
            if (resendDialog != null) {
                resendDialog.hideProgress();
            }
        }

        @Override
        public void onRequestQueued() {
            if (resendDialog != null) {
                resendDialog.showProgress();
            }
        }

        @Override
        public void deliverResult(ResendVerificationCodeResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }
    }

    // response callback for Delete action
    public class DeleteUserCallback extends ResponseListener<GenericResponse> {

        @Override
        public void onSuccess(GenericResponse response) {
            // Logout with the delete reason and the jump to login happen only after the animation
            // dialog closes.
            showAnimationDialog(new AnimationDialog.Callback() {
                @Override
                public void onClose() {
                    SessionManager.getInstance().logout("LOGOUT_DELETE_USER");
                    openSingleCustomerLogin();
                }
            });
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void hideProgress() {
            ProfileContactActivity.this.hideProgress();
        }
    }

    // response callback for Business Account Update
    public class UpdateBusinessDataCallback extends ResponseListener<UpdateBusinessDataResponse> {

        @Override
        public void deliverResult(UpdateBusinessDataResponse updateBusinessDataResponse, String errorCode) {
            handleErrorResponse(updateBusinessDataResponse, errorCode);
        }

        @Override
        public void onSuccess(UpdateBusinessDataResponse updateBusinessDataResponse) {
            showAnimationDialog(() -> refreshUser(1003));
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            ProfileContactActivity.this.hideProgress();
        }
    }

    // ********************************************
    // VALIDATE MOBILE PHONE NUMBER RESPONSE LISTENERS
    // ********************************************

    // response callback for New Phone verification
    public class ValidateFieldCallback extends ResponseListener<ValidateFieldResponse> {

        @Override
        public void onSuccess(ValidateFieldResponse validateFieldResponse) {
            // The phone dialog is dismissed before the success animation; contact data is reloaded
            // with 1001 after the animation closes.
            if(phoneDialog != null && phoneDialog.isVisible())
                phoneDialog.dismiss();

            showAnimationDialog(ValidateFieldCallback.this::refreshAfterVerify);
        }

        private void refreshAfterVerify() {
            refreshUser(1001);
        }

        @Override
        public void onRequestQueued() {
            // Progress shows in the phone dialog while it is visible, and in the activity's own
            // indicator otherwise; hideProgress mirrors the same choice.
            if(phoneDialog != null && phoneDialog.isVisible())
                phoneDialog.showProgress();
            else
                showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            if(phoneDialog != null && phoneDialog.isVisible())
                phoneDialog.hideProgress();
            else
                ProfileContactActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(ValidateFieldResponse response, String errorCode) {
            // First USER_CHECK_420 with autoCheckEnabled and no captcha yet: mark captcha required
            // and open it at once, showing no error. A 420 after a captcha attempt (captchaDone)
            // or before any captcha was required: mark required, reset captchaDone and show the
            // error, so the next confirmation opens the captcha again. Trace: 420, captcha,
            // validate with token, 420 again lands in the second branch. Every other result goes
            // to handleStatusResponse, and each one except CONNECTION_ERROR_400 uses up the
            // automatic launch.
            if (errorCode.equals("USER_CHECK_420") && autoCheckEnabled && !captchaRequired) {
                captchaRequired = true;
                autoCheckEnabled = false;
                openCaptcha();
            } else if (errorCode.equals("USER_CHECK_420") && (captchaDone || !captchaRequired)) {
                captchaRequired = true;
                captchaDone = false;
                autoCheckEnabled = false;
                handleErrorResponse(response, errorCode);
            } else {
                if (!errorCode.equals("CONNECTION_ERROR_400"))
                    autoCheckEnabled = false;

                handleStatusResponse(response, errorCode , null,false);
            }
        }
    }

    @Override
    public void handleErrorCode(UserData userData, int refreshType) {
        super.handleErrorCode(userData, refreshType);
        switch (refreshType) {
            case 1001:
                // Skips the fragment refresh when the activity is already closing.
                if (!isFinishing() && contactFragment != null) {
                    contactFragment.refreshContactData();
                }
                break;
            case 1003:
                // 1003 is the code used after address and business data saves, and it closes the
                // screen.
                finish();
                break;
            case 1004:
                // Clears the session's update-requested flag before reloading contact data.
                AppSession.getInstance().setUpdateRequested(false);
                if (contactFragment != null)
                    contactFragment.refreshContactData();
                break;
            case 1005:
                if(contactFragment != null)
                    contactFragment.refreshContactData();

                if (resendDialog != null && resendDialog.isVisible())
                    resendDialog.dismiss();

                // If the phone flow did not start from a dialog known here, the contact fragment's
                // own phone dialog is used so verify mode can still be shown.
                if (phoneDialog == null && contactFragment != null && contactFragment.getPhoneNumberDialog() != null)
                    phoneDialog = contactFragment.getPhoneNumberDialog();

                if (phoneDialog != null) {
                    phoneDialog.showVerifyMode();
                }
                break;
            case 1006:
                if(contactFragment != null)
                    contactFragment.refreshContactData();

                if (resendDialog != null)
                    resendDialog.dismiss();

                if (phoneDialog == null && contactFragment != null && contactFragment.getPhoneNumberDialog() != null)
                    phoneDialog = contactFragment.getPhoneNumberDialog();

                if (phoneDialog != null) {
                    phoneDialog.showVerifyMode();

                    // Unlike 1005, this case also shows the phone dialog when it is not visible,
                    // under the tag EditProfilePhoneNumberDialog.
                    if (!phoneDialog.isVisible())
                        phoneDialog.show(getSupportFragmentManager(), "EditProfilePhoneNumberDialog");
                }
                break;
        }
    }

    /**
     * getItem caches each fragment in the activity fields, so later calls such as
     * contactFragment.refreshContactData reach the instance the pager shows.
     */
    private class ProfilePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The billing tab exists only with analyticsEnabled; init's starting tab and getItem's
            // fallback both depend on this count.
            if (AuthConfig.analyticsEnabled)
                return 3;
            else
                return 2;
        }

        @Override
        public int getItemPosition(@NotNull Object object){
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and rebuild it.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.profile_contact_user_data);
            } else if (position == 1) {
                return getString(R.string.profile_contact_contact);
            } else if (position == 2) {
                return getString(R.string.profile_contact_billing);
            }
            // Positions outside 0 to 2 get an empty title.
            return "";
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is user data and 1 is contact; any other position returns the billing
            // fragment, and getCount keeps positions at 2 or below.
            if (position == 0) {
                if (userDataFragment == null) {
                    userDataFragment = ProfileUserDataFragment.newInstance();
                    userDataFragment.setCallback(ProfileContactActivity.this);
                }
                return userDataFragment;
            } else if (position == 1) {
                if (contactFragment == null) {
                    contactFragment = ProfileContactFragment.newInstance();
                    contactFragment.setCallback(ProfileContactActivity.this);
                }
                return contactFragment;
            } else {
                if (billingFragment == null) {
                    billingFragment = ProfileBillingFragment.newInstance();
                    billingFragment.setCallback(ProfileContactActivity.this);
                }
                return billingFragment;
            }
        }

    }
}
