/*
 * Hosts the residence-address step of migration registration and passes the finished user data on
 * to the terms and conditions screen. onCreate takes the user data from the session, replaced by
 * the intent extra when present, and reads the flow flag, migration type and migrated user from
 * the intent. It then shows an address fragment that reports back to this activity. When the
 * fragment calls onUserDataReady, the data is forwarded with either the single or the multi
 * migration markers. isMultiMigrationFlow also decides navigation: in multi flow back and up
 * return to the previous screen, otherwise both route home and close this one.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.session.SessionManager;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationFragment;
import com.garsalio.mpay.fragment.UserRegistrationMigrationAddressFragment;
import com.garsalio.mpay.library.network.message.model.MigratedUser;
import com.garsalio.mpay.library.network.message.model.UserData;

public class UserRegistrationMigrationAddressActivity extends BaseEmporiumActivity implements UserRegistrationFragment.Callback {
    /**
     * Latest user data: seeded in onCreate, then replaced by whatever the fragment delivers in
     * onUserDataReady.
     */
    private UserData userData;
    private MigratedUser migratedUser;
    private String migrationType;
    /**
     * Stays false unless the intent carries IS_MULTI_MIGRATION_FLOW set to true; migrationType and
     * migratedUser are forwarded only when it is true.
     */
    private boolean isMultiMigrationFlow = false;

    @Override
    public void onKeyLinkClicked(String key) {

    }

    @Override
    public void onUserDataReady(int step, final UserData userData) {
        Intent i = null;
        this.userData = userData;

        i = new Intent(this, UserRegistrationTermsAndConditionsActivity.class);
        // Single flow sends only its marker. Multi flow also passes on the migration type and
        // migrated user from the starting intent, so the next screen gets the same values, e.g.
        // LibConstants.actionConfirm when this screen was opened from the account-choice screen.
        if (!isMultiMigrationFlow) {
            i.putExtra("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW", true);
        } else {
            i.putExtra("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW", true);
            i.putExtra("com.garsalio.mpay.MIGRATION_TYPE", migrationType);
            i.putExtra("com.garsalio.mpay.MIGRATED_USER", migratedUser);
        }
        i.putExtra("com.garsalio.mpay.is_registration", true);
        i.putExtra("com.garsalio.mpay.user_data", this.userData);
        // With CLEAR_TOP, if the terms screen is already in the task, the activities above it are
        // removed instead of stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }

    @Override
    public void onBackPressed() {
        // Multi flow was reached from another migration screen, so the default back returns there;
        // single flow leaves migration by routing home and closing this screen.
        if (isMultiMigrationFlow) {
            super.onBackPressed();
            return;
        }
        routeToHome();
        finish();
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        userData = SessionManager.getInstance().getUserData();
        if (getIntent().hasExtra("com.garsalio.mpay.user_data")) {
            userData = (UserData) getIntent().getExtras().get("com.garsalio.mpay.user_data");
        }
        if (getIntent().hasExtra("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW"))
            isMultiMigrationFlow = getIntent().getBooleanExtra("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW", false);
        if (getIntent().hasExtra("com.garsalio.mpay.MIGRATION_TYPE"))
            migrationType = getIntent().getStringExtra("com.garsalio.mpay.MIGRATION_TYPE");
        if (getIntent().hasExtra("com.garsalio.mpay.MIGRATED_USER"))
            migratedUser = (MigratedUser) getIntent().getSerializableExtra("com.garsalio.mpay.MIGRATED_USER");
        // The up arrow matches the return-to-previous behaviour of multi flow, and the close icon
        // matches routing home.
        if (isMultiMigrationFlow)
            setToolbarIcon(R.drawable.ic_ab_up);
        else
            setToolbarIcon(R.drawable.ic_close_white);
        setTitle(getString(R.string.residence_address));
        UserRegistrationFragment fragment = UserRegistrationMigrationAddressFragment.newInstance();
        fragment.setUserData(userData);
        fragment.setCallback(this);
        replaceFragment(fragment, R.id.activity_single_fragment_container);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_call_center, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The call-center item breaks out of the switch and returns the superclass result,
            // while home is consumed by returning true.
            case R.id.menu_call_center_call:
                showCallCenterDialog();
                break;
            case android.R.id.home:
                // Same choice as onBackPressed, so the toolbar and the system back button behave
                // alike.
                if (isMultiMigrationFlow)
                    super.onBackPressed();
                else {
                    routeToHome();
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
