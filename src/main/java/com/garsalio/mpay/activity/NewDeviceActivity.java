/*
 * Checks a new device against a verification code the user enters, adding a captcha step when the
 * server asks for one. The fragment passes field and code to onContinue, and validateDevice sends
 * them. ValidateFieldCallback answers error USER_CHECK_420 by marking the captcha as required, and
 * the captcha web page returns its token through onActivityResult, which retries validation. The
 * flags captchaRequired, captchaSolved and firstAttempt carry this state across those calls.
 * Leaving through the up button logs the user out.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.NewDeviceFragment;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeRequest;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeResponse;
import com.garsalio.mpay.library.network.message.ValidateFieldRequest;
import com.garsalio.mpay.library.network.message.ValidateFieldResponse;

import app.session2.AppSession;
import app.network.ResponseListener;
import app.session.SessionManager;

public class NewDeviceActivity extends BaseEmporiumActivity implements NewDeviceFragment.Callback {

    private NewDeviceFragment fragment;
    /**
     * Field and code are kept so the retry after the captcha can send them again.
     */
    private String verificationField, verificationCode, captchaToken;
    /**
     * Captcha state shared by onContinue, onActivityResult, validateDevice and the validation
     * callback.
     */
    private boolean captchaRequired = false, captchaSolved = false, firstAttempt = true;
    /**
     * Identifies the captcha page's result in onActivityResult.
     */
    private final int CAPTCHA_REQUEST_CODE = 1111;

    @Override
    protected String getScreenTitle() {
        return "Active-Device-List";
    }

    @Override
    public void onContinue(String field, String code) {
        this.verificationField = field;
        this.verificationCode = code;

        // Once a captcha has been required, every later attempt passes through the captcha page
        // first.
        if (captchaRequired) {
            openCaptchaPage();
        } else {
            validateDevice(verificationField, verificationCode);
        }


    }

    public void resendVerificationCode() {
        ResendVerificationCodeRequest request = new ResendVerificationCodeRequest();
        request.getBody().setType("device");
        // Asks for a new code for this device, identified by the session's device id.
        request.getBody().setId(AppSession.getInstance().getDeviceId());
        getHelper().resendVerificationCode(request, new ResendCodeCallback());
    }

    private void openCaptchaPage() {
        final Intent intent = new Intent(this, WebContentActivity.class);
        intent.putExtra("com.garsalio.mpay.WEBCONTENT_URL", AppSession.getInstance().getApplicationSettings().getStaticPage().getCaptchaV3Url());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, CAPTCHA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Validation is retried even when no token came back; in that case the last stored token,
        // if any, is sent.
        if (requestCode == CAPTCHA_REQUEST_CODE && resultCode == RESULT_OK) {
            captchaSolved = true;
            String token = data.getStringExtra("com.garsalio.enilive.RECAPTCHA_TOKEN");
            if (token != null && !token.isEmpty()) {
                captchaToken = token;
            }
            validateDevice(verificationField, verificationCode);
        }
    }

    public class ValidateFieldCallback extends ResponseListener<ValidateFieldResponse> {

        @Override
        public void hideProgress() {
            NewDeviceActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(ValidateFieldResponse param, String errorCode) {
            // First 420 before any captcha: open the captcha page on its own. A 420 after a solved
            // captcha: clear captchaSolved and show the error, so the next Continue opens the
            // captcha again. CONNECTION_ERROR_400 does not use up the first attempt; any other
            // error does.
            if (errorCode.equals("USER_CHECK_420") && firstAttempt && !captchaRequired) {
                captchaRequired = true;
                firstAttempt = false;
                openCaptchaPage();
            } else if (errorCode.equals("USER_CHECK_420") && (captchaSolved || !captchaRequired)) {
                captchaRequired = true;
                captchaSolved = false;
                firstAttempt = false;
                handleStatusResponse(param, errorCode, null, false);
            } else {
                if (!errorCode.equals("CONNECTION_ERROR_400")) {
                    firstAttempt = false;
                }
                handleStatusResponse(param, errorCode, null, false);
            }
        }

        @Override
        public void onSuccess(ValidateFieldResponse param) {
            // A validated device leads to a refresh of the user data.
            refreshUserDataIfLoggedIn(true);
        }
    }

    public class ResendCodeCallback extends ResponseListener<ResendVerificationCodeResponse> {

        @Override
        public void hideProgress() {
            NewDeviceActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(ResendVerificationCodeResponse param, String errorCode) {
            handleErrorResponse(param, errorCode);
        }

        @Override
        public void onSuccess(ResendVerificationCodeResponse param) {
            // The new code was sent; an animation dialog confirms it.
            showAnimationDialog(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_device);

        // The fragment comes from the layout; the callback is set only if it was found.
        fragment = (NewDeviceFragment) getSupportFragmentManager().findFragmentById(R.id.activity_new_device_fragment);
        if (fragment != null) {
            fragment.setCallback(this);
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.device_verification);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving verification ends the session: logout with a registration reason, a session
            // reset, then the login screen.
            SessionManager.getInstance().logout("LOGOUT_DURING_REGISTRATION");
            AppSession.getInstance().resetSession();
            openSingleCustomerLogin();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void validateDevice(String verificationField, String verificationCode) {
        ValidateFieldRequest request = new ValidateFieldRequest();
        request.getBody().setType("device_number");
        request.getBody().setVerificationCode(verificationCode);
        request.getBody().setVerificationField(verificationField);
        // The captcha code is added only when a captcha is required and a non-empty token was
        // received.
        if (captchaRequired) {
            if (captchaToken != null && !captchaToken.isEmpty()) {
                request.getBody().setCaptchaCode(captchaToken);
            }
        }
        getHelper().validateField(request, new ValidateFieldCallback());
    }

    @Override
    public void onResendRequested() {
        resendVerificationCode();
    }
}
