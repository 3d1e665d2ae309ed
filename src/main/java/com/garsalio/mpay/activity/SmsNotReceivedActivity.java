/*
 * Helps a user who did not receive a verification SMS, either by resending the code to an existing
 * contact or by switching to a new mobile number. onCreate reads the registration flag, shows the
 * fragment, then loads the phone prefixes that PrefixCallback passes into that fragment. The
 * fragment calls onResendToContact or onResendToNumber, which send the resend or update request.
 * After a successful number update the user is refreshed with code 1002 in registration or 1001
 * otherwise. These are the same codes handleErrorCode routes to the SMS confirmation screen or the
 * profile contact screen.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.SmsNotReceivedFragment;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeRequest;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeResponse;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixRequest;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixResponse;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneRequest;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneResponse;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.network.ResponseListener;

import java.util.List;

public class SmsNotReceivedActivity extends BaseEmporiumActivity implements SmsNotReceivedFragment.Callback {

    /**
     * Defaults to false when the extra is missing. It sets the fragment mode, whether the call
     * center item appears and the code used after a number update.
     */
    private boolean isRegistration;
    /**
     * Kept so PrefixCallback can deliver the prefix list to this same fragment instance.
     */
    private SmsNotReceivedFragment smsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_white);

        isRegistration = getIntent().getBooleanExtra("com.garsalio.mpay.is_registration", false);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.sms_not_received));


        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Back simply closes this screen.
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        smsFragment = SmsNotReceivedFragment.newInstance(isRegistration);
        smsFragment.setCallback(this);
        replaceFragment(smsFragment, R.id.activity_single_fragment_container);

        // Called after the fragment is created, because the prefix response is written into
        // smsFragment.
        loadMobilePhonePrefixes();
    }

    public void loadMobilePhonePrefixes() {
        RetrieveMobilePhonePrefixRequest request = new RetrieveMobilePhonePrefixRequest();
        getHelper().retrieveMobilePhonePrefix(request, new PrefixCallback());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the registration flow shows the call center item; otherwise no items are added.
        if (isRegistration)
            getMenuInflater().inflate(R.menu.menu_call_center, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)  {
            finish();
        } else if (item.getItemId() == R.id.menu_call_center_call) {
            showCallCenterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleErrorCode(final UserData userData, final int errorCode) {
        super.handleErrorCode(userData, errorCode);

        if (errorCode == 1001) {
            openProfileContact(null);
        } else if (errorCode == 1002) {
            final Intent intent = new Intent(this, UserRegistrationSmsConfirmActivity.class);
            intent.putExtra("com.garsalio.mpay.is_registration", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected String getScreenTitle() {
        return "Registration-Sms-Not-Received";
    }

    /**
     * The id is sent as a decimal string with type "mobile_phone", so an id of 42 becomes "42".
     */
    public void resendVerificationCode(int id) {
        ResendVerificationCodeRequest request = new ResendVerificationCodeRequest();
        request.getBody().setType("mobile_phone");
        request.getBody().setId(String.valueOf(id));
        getHelper().resendVerificationCode(request, new ResendCodeCallback());
    }

    public void updateMobilePhone(String prefix, String number) {
        UpdateMobilePhoneRequest request = new UpdateMobilePhoneRequest();
        // The prefix and number travel together as a MobilePhone in the update request.
        MobilePhone mobilePhone = new MobilePhone(prefix, number);
        request.getBody().setMobilePhone(mobilePhone);
        getHelper().updateMobilePhone(request, new UpdateMobileCallback());
    }

    @Override
    public void onResendToContact(int id) {
        resendVerificationCode(id);
    }

    @Override
    public void onResendToNumber(String prefix, String number) {
        updateMobilePhone(prefix, number);
    }

    public class ResendCodeCallback extends ResponseListener<ResendVerificationCodeResponse> {

        @Override
        public void hideProgress() {
            SmsNotReceivedActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            SmsNotReceivedActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(final ResendVerificationCodeResponse response, final String function) {
            handleErrorResponse(response, function);
        }

        @Override
        public void onSuccess(final ResendVerificationCodeResponse response) {
            // A successful resend only shows the animation dialog, with no follow-up action.
            showAnimationDialog(null);
        }
    }

    public class UpdateMobileCallback extends ResponseListener<UpdateMobilePhoneResponse> {
        @Override
        public void hideProgress() {
            SmsNotReceivedActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            SmsNotReceivedActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(final UpdateMobilePhoneResponse response, final String function) {
            handleErrorResponse(response, function);
        }

        @Override
        public void onSuccess(final UpdateMobilePhoneResponse response) {
            // The follow-up runs as the action passed to showAnimationDialog, not right away.
            showAnimationDialog(() -> proceedAfterPhoneUpdate());
        }

        private void proceedAfterPhoneUpdate() {
            // The codes 1002 for registration and 1001 otherwise match the branches in
            // handleErrorCode.
            if (isRegistration) {
                refreshUser(1002);
            } else {
                refreshUser(1001);
            }
        }
    }

    public class PrefixCallback extends ResponseListener<RetrieveMobilePhonePrefixResponse> {

        @Override
        public void hideProgress() {
            SmsNotReceivedActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            SmsNotReceivedActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(final RetrieveMobilePhonePrefixResponse response, final String function) {
            handleErrorResponse(response, function);
        }

        @Override
        public void onSuccess(final RetrieveMobilePhonePrefixResponse response) {
            final RetrieveMobilePhonePrefixResponse.ResonseBody responseBody = response.getBody();
            // The server's prefix list is passed unchanged to the fragment.
            List<String> prefixes = responseBody.getPrefixList();
            smsFragment.setPhoneNumbers(prefixes);
        }
    }
}
