package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationCredentialFragment;
import com.garsalio.mpay.fragment.UserRegistrationFragment;
import com.garsalio.mpay.library.network.message.model.UserData;

import java.io.Serializable;
import java.util.List;

/**
 * Single-screen variant of the registration flow: shows only the credential form, then hands the
 * data on to UserRegistrationPersonalDataActivity.
 */
public class UserRegistrationAccessDataActivity extends BaseEmporiumActivity implements UserRegistrationFragment.Callback {

    private List<String> notEditableFields;
    private UserData userData;

    @Override
    protected String getScreenTitle() {
        return "Registration-Credential";
    }

    @Override
    public void onKeyLinkClicked(String key) {

    }

    /**
     * The step value is ignored, since this screen has only one step. The locked-field list is
     * passed on as received and is null when the intent carried none.
     */
    @Override
    public void onUserDataReady(int step, UserData userData) {
        this.userData = userData;

        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.user_data", userData);
        bundle.putBoolean("com.garsalio.mpay.is_registration", true);
        // The cast holds because the list came out of an intent as a Serializable extra. A null
        // list is stored as null.
        bundle.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST", (Serializable) notEditableFields);
        launchActivity(UserRegistrationPersonalDataActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_white);

        putBlueKaiData("user_action", "register_credential");

        // An empty UserData is the default, so the fragment always gets a non-null object when the
        // intent has no user data.
        userData = new UserData();

        if (getIntent().hasExtra("com.garsalio.mpay.user_data")) {
            userData = (UserData) getIntent().getExtras().get("com.garsalio.mpay.user_data");
        }

        if (getIntent().hasExtra("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST")) {
            notEditableFields = (List<String>) getIntent().getSerializableExtra("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST");
        }

        initToolbar();
        setToolbarTitle(getString(R.string.your_contacts));

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "DTACS_001_ENTER");
        logAnalyticsEvent("page_enter", bundle);

        UserRegistrationFragment userRegistrationCredentialFragment;

        userRegistrationCredentialFragment = UserRegistrationCredentialFragment.newInstance();

        userRegistrationCredentialFragment.setUserData(userData);
        // This is set before replaceFragment so the fragment has its data and locks when it is
        // first shown.
        userRegistrationCredentialFragment.setLockedFields(notEditableFields);
        userRegistrationCredentialFragment.setCallback(this);

        replaceFragment(userRegistrationCredentialFragment, R.id.activity_single_fragment_container);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the up arrow and the close item leave registration for the login screen. The event
        // is still passed to super.
        if (item.getItemId() == (android.R.id.home)
                || (item.getItemId() == R.id.menu_close_close)) {
            openSingleCustomerLogin();
        }

        return super.onOptionsItemSelected(item);
    }
}
