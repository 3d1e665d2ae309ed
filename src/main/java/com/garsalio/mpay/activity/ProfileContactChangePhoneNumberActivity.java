/*
 * Changes the user's mobile number. onCreate finds the fragment, sets this activity as its
 * callback and requests the list of phone prefixes; PrefixCallback stores that list and hands it
 * to the fragment. Confirming in the fragment sends the chosen prefix and number as an update
 * request, and on success the user is refreshed with id 1000. handleErrorCode recognises that id
 * and shows a success alert whose button closes the screen. Cancelling closes the screen without
 * sending any request.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.network.ResponseListener;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.ProfileContactChangePhoneNumberFragment;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixRequest;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixResponse;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneRequest;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneResponse;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;

import java.util.List;

public class ProfileContactChangePhoneNumberActivity extends BaseEmporiumActivity implements ProfileContactChangePhoneNumberFragment.Callback {
    public class PrefixCallback extends ResponseListener<RetrieveMobilePhonePrefixResponse> {

        @Override
        public void hideProgress() {
            ProfileContactChangePhoneNumberActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(RetrieveMobilePhonePrefixResponse response, String errorMsg) {
            handleErrorResponse(response, errorMsg);
        }

        @Override
        public void onSuccess(RetrieveMobilePhonePrefixResponse response) {
            // The prefix list is kept in the activity field as well as passed to the fragment.
            prefixes = response.getBody().getPrefixList();
            // fragment is set in onCreate before the prefix request goes out, so it is available
            // here.
            fragment.setPhoneNumbers(prefixes);
        }
    }

    public class UpdatePhoneCallback extends ResponseListener<UpdateMobilePhoneResponse> {

        @Override
        public void hideProgress() {
            ProfileContactChangePhoneNumberActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(UpdateMobilePhoneResponse response, String errorMsg) {
            handleErrorResponse(response, errorMsg);
        }

        @Override
        public void onSuccess(UpdateMobilePhoneResponse response) {
            // No success message is shown at this point; it waits for the user refresh tagged 1000
            // and appears from handleErrorCode.
            refreshUser(1000);
        }
    }

    private ProfileContactChangePhoneNumberFragment fragment;
    /**
     * Filled only by a successful prefix response and null before that.
     */
    private List<String> prefixes;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_contact_change_phone_number);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.profile_contact));
        fragment = (ProfileContactChangePhoneNumberFragment) getSupportFragmentManager().findFragmentById(R.id.activity_profile_contact_change_phone_number_fragment);
        // Must run before loadPhonePrefixes, because the prefix callback writes to this fragment.
        fragment.setCallback(this);
        loadPhonePrefixes();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleErrorCode(UserData userData, int requestId) {
        super.handleErrorCode(userData, requestId);
        // Only the refresh sent after a successful update uses 1000; any other id gets the base
        // handling alone.
        if (requestId == 1000) {
            MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    // The screen closes from the alert's positive button, not directly after the
                    // update succeeds.
                    finish();
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }
            };
            showAlertDialog(R.drawable.alert_success, getString(R.string.change_phone_number_success), getString(R.string.close), null, buttonCallback);
        }
    }

    public void loadPhonePrefixes() {
        RetrieveMobilePhonePrefixRequest request = new RetrieveMobilePhonePrefixRequest();
        getHelper().retrieveMobilePhonePrefix(request, new PrefixCallback());
    }

    public void updatePhoneNumber(String prefix, String phoneNumber) {
        UpdateMobilePhoneRequest request = new UpdateMobilePhoneRequest();
        // Prefix and number stay as two separate values in MobilePhone rather than being joined.
        MobilePhone mobilePhone = new MobilePhone(prefix, phoneNumber);

        request.getBody().setMobilePhone(mobilePhone);
        getHelper().updateMobilePhone(request, new UpdatePhoneCallback());
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onConfirm(String countryPrefix, String phoneNumber) {
        updatePhoneNumber(countryPrefix, phoneNumber);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the base state is saved and prefixes is not stored, so a recreated activity
        // requests the prefixes again from onCreate.
        super.onSaveInstanceState(outState);
    }
}
