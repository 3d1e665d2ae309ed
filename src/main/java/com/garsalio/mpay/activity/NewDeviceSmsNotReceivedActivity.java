/*
 * Lets a user who got no verification SMS on a new device either ask for the code again or submit
 * a different mobile number. onCreate adds the fragment, registers this activity as its callback
 * and requests the phone prefix list, which PhonePrefixCallback hands back to that same fragment.
 * The fragment reports a choice through onNumberSubmitted or onResendRequested, and each starts
 * one request. All three inner callbacks show the progress indicator when a request starts, hide
 * it when it finishes, and send failures to handleErrorResponse. A successful number update writes
 * the number into the session and opens the SMS confirmation screen, while a successful resend
 * closes this screen.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.session2.AppSession;
import network.ApiCallback;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.NewDeviceSmsNotReceivedFragment;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeRequest;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeResponse;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixRequest;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixResponse;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneRequest;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneResponse;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;

import java.util.List;

public class NewDeviceSmsNotReceivedActivity extends BaseEmporiumActivity implements NewDeviceSmsNotReceivedFragment.Callback{

    /**
     * Created in onCreate and read later by PhonePrefixCallback.onSuccess, so it must be assigned
     * before loadMobilePhonePrefixes sends its request.
     */
    private NewDeviceSmsNotReceivedFragment fragment;

    @Override
    protected String getScreenTitle() {
        return "New-Device-Sms-Not-Received";
    }

    @Override
    public void onNumberSubmitted(String prefix, String number) {
        updateMobilePhone(prefix, number);
    }

    /**
     * Resending always targets the device, using the id held by AppSession; on success
     * ResendCodeCallback shows the animation dialog and then finishes this activity.
     */
    public void resendVerificationCode(){
        ResendVerificationCodeRequest request = new ResendVerificationCodeRequest();

        //by default
        request.getBody().setType("device");
        request.getBody().setId(AppSession.getInstance().getDeviceId());

        getHelper().resendVerificationCode(request, new ResendCodeCallback());
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly instead of deferring to the base class.
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.phone_number_verification_title));

        // The fragment and its callback are wired before it is added, so a submit or resend tap
        // can reach this activity straight away.
        fragment = NewDeviceSmsNotReceivedFragment.newInstance();
        fragment.setCallback(this);

        replaceFragment(fragment, R.id.activity_single_fragment_container);

        // Sent last so that the fragment field is already set when the prefix response arrives.
        loadMobilePhonePrefixes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_call_center, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Unlike the home item, this branch does not return true, so the result of the superclass
        // handler is returned after the dialog is shown.
        if (id == R.id.menu_call_center_call) {
            showCallCenterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public void loadMobilePhonePrefixes() {
        RetrieveMobilePhonePrefixRequest request = new RetrieveMobilePhonePrefixRequest();
        getHelper().retrieveMobilePhonePrefix(request, new PhonePrefixCallback());
    }

    /**
     * The prefix and number are also handed to the callback, so the session is changed only after
     * the server accepts the update.
     */
    public void updateMobilePhone(String prefix, String number) {
        UpdateMobilePhoneRequest request = new UpdateMobilePhoneRequest();

        MobilePhone phone = new MobilePhone(prefix, number);
        request.getBody().setMobilePhone(phone);
        getHelper().updateMobilePhone(request, new UpdatePhoneCallback(prefix, number));
    }

    @Override
    public void onResendRequested() {
        resendVerificationCode();
    }


    public class UpdatePhoneCallback extends ApiCallback<UpdateMobilePhoneResponse> {

        /**
         * Copies of the submitted values, kept until the update succeeds and they are written into
         * the session.
         */
        private String prefix;
        private String number;

        UpdatePhoneCallback(String prefix, String number) {
            this.prefix = prefix;
            this.number = number;
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            NewDeviceSmsNotReceivedActivity.this.hideProgress();
        }

        @Override
        public void onRequestError(UpdateMobilePhoneResponse responseBody, String userFriendlyMessage) {
            handleErrorResponse(responseBody, userFriendlyMessage);
        }

        @Override
        public void onSuccess(UpdateMobilePhoneResponse response) {

            // The session update and navigation run only when the animation dialog invokes the
            // action, not as soon as the response arrives.
            showAnimationDialog(() -> savePhoneAndContinue());
        }

        /**
         * Changes only the active phone number inside the cached user data, then stores that data
         * again with the current user and loyalty tickets, so the tickets stay as they were. It
         * then starts the SMS confirmation activity with the registration flag set to false, and
         * CLEAR_TOP removes any activities above an existing instance of it. This activity does
         * not finish itself here.
         */
        private void savePhoneAndContinue() {
            UserData data = SessionManager.getInstance().getUserData();
            data.getContactData().getActivePhoneNumber().setPrefix(prefix);
            data.getContactData().getActivePhoneNumber().setNumber(number);

            SessionManager.getInstance().setUserSession(data,
                    SessionManager.getInstance().getUserTicket(),
                    SessionManager.getInstance().getLoyaltyTicket());

            Intent giveSmsPasscodeActivityIntent = new Intent(NewDeviceSmsNotReceivedActivity.this,
                    UserRegistrationSmsConfirmActivity.class);
            giveSmsPasscodeActivityIntent.putExtra("com.garsalio.mpay.is_registration", false);
            giveSmsPasscodeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NewDeviceSmsNotReceivedActivity.this.startActivity(giveSmsPasscodeActivityIntent);
        }
    }


    public class ResendCodeCallback extends ApiCallback<ResendVerificationCodeResponse> {


        private void finishActivity() {
            NewDeviceSmsNotReceivedActivity.this.finish();
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            NewDeviceSmsNotReceivedActivity.this.hideProgress();
        }

        @Override
        public void onRequestError(ResendVerificationCodeResponse responseBody, String userFriendlyMessage) {
            handleErrorResponse(responseBody, userFriendlyMessage);
        }

        @Override
        public void onSuccess(ResendVerificationCodeResponse response) {
             // After a successful resend there is nothing more to do on this screen, so it closes
             // once the dialog's action runs.
             showAnimationDialog(() -> finishActivity());
        }
    }

    public class PhonePrefixCallback extends ApiCallback<RetrieveMobilePhonePrefixResponse> {

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            NewDeviceSmsNotReceivedActivity.this.hideProgress();
        }

        @Override
        public void onRequestError(RetrieveMobilePhonePrefixResponse responseBody, String userFriendlyMessage) {
            handleErrorResponse(responseBody, userFriendlyMessage);
        }

        @Override
        public void onSuccess(RetrieveMobilePhonePrefixResponse response) {
            // The prefix list goes to the fragment unchanged and without a null check.
            List<String> prefixList = response.getBody().getPrefixList();
            fragment.setPrefixes(prefixList);
        }
    }
}
