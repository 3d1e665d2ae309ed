/*
 * Acts as the fragment's Callback: it sends the code the fragment collects to the server for
 * validation, and it asks for a new code when the fragment requests one. The fragment is kept in a
 * field so that both network listeners can drive its error and countdown views. Each request shows
 * progress when queued and hides it through the activity. A rejected code is shown on the
 * fragment, and an accepted one refreshes the user data.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationSmsConfirmFragment;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeRequest;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeResponse;
import com.garsalio.mpay.library.network.message.ValidateFieldRequest;
import com.garsalio.mpay.library.network.message.ValidateFieldResponse;

import app.network.ResponseListener;

/**
 * Confirms the mobile phone with the code sent by SMS (UserRegistrationSmsConfirmFragment): the
 * registration step for a pending number (BaseFlowActivity.routeByUserStatus) and the screen the
 * "SMS not received" screens open after a new number. A right code refreshes the user and goes on
 * to the next step; a wrong one is shown on the code field. Extra: is_registration.
 */
public class UserRegistrationSmsConfirmActivity extends BaseEmporiumActivity implements UserRegistrationSmsConfirmFragment.Callback {

    /**
     * Set in onCreate together with its callback, so that the confirm and resend listeners can
     * reach the fragment when their replies arrive.
     */
    private UserRegistrationSmsConfirmFragment fragment;

    @Override
    protected String getScreenTitle() {
        return "Registration-Sms-Confirm";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        setTitleRes(R.string.sms_verification_title);
        // The extra defaults to false when the caller did not set it.
        fragment = UserRegistrationSmsConfirmFragment.newInstance(getIntent().getBooleanExtra("com.garsalio.mpay.is_registration", false));
        // The callback is set before replaceFragment attaches the fragment, so its confirm and
        // resend actions already reach this activity.
        fragment.setCallback(this);
        replaceFragment(fragment, R.id.activity_single_fragment_container);
    }

    @Override
    public void onCodeConfirmed(String prefix, String number, String code) {
        ValidateFieldRequest request = new ValidateFieldRequest();
        request.getBody().setType("mobile_phone_number");
        // Prefix and number are joined with no separator; for example, "+1" and "5550100" become
        // "+15550100".
        request.getBody().setVerificationField(prefix + number);
        request.getBody().setVerificationCode(code);
        getHelper().validateField(request, new ResponseListener<ValidateFieldResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                UserRegistrationSmsConfirmActivity.this.hideProgress();
            }

            @Override
            public void deliverResult(ValidateFieldResponse response, String errorCode) {
                // An error reply that carries a status is read as a rejected code. A null reply,
                // or one without a status, goes to the generic error handling instead.
                if (response != null && response.getStatus() != null) {
                    fragment.showWrongCodeError();
                } else {
                    handleErrorResponse(response, errorCode);
                }
            }

            @Override
            public void onSuccess(ValidateFieldResponse response) {
                // The fragment is not called on success; what comes next depends on the user
                // refresh.
                refreshUserDataIfLoggedIn(true);
            }
        });
    }

    @Override
    public void onResendRequested(int phoneId) {
        ResendVerificationCodeRequest request = new ResendVerificationCodeRequest();
        request.getBody().setType("mobile_phone");
        // The phone id is sent as a decimal string, so 42 becomes "42". The type here is
        // "mobile_phone", not the "mobile_phone_number" used for validation.
        request.getBody().setId(String.valueOf(phoneId));
        getHelper().resendVerificationCode(request, new ResponseListener<ResendVerificationCodeResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                UserRegistrationSmsConfirmActivity.this.hideProgress();
            }

            @Override
            public void deliverResult(ResendVerificationCodeResponse response, String errorCode) {
                // Every resend error goes to the generic handler; unlike validation, no status is
                // read as a wrong code.
                handleErrorResponse(response, errorCode);
            }

            @Override
            public void onSuccess(ResendVerificationCodeResponse response) {
                // The deadline and countdown start only after the server accepts the resend, so a
                // failed resend leaves the fragment's timer as it was.
                fragment.startResendDeadline();
                fragment.showCountDownView();
            }
        });
    }
}
