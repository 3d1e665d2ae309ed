/*
 * Shows the two accounts produced by the union login and lets the user pick the one that
 * continues. onCreate reads the customer and business MigratedUser extras, using empty objects
 * when one is absent, and passes them with the session user data to the choice fragment.
 * onAccountChosen switches the session to the chosen account, meaning its user data, tickets and
 * credentials, and then opens the address step in multi flow, so the later screens run as that
 * account.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.session.SessionManager;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationMigrationMultiChooseAccountFragment;
import com.garsalio.mpay.library.network.message.model.MigratedUser;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.LibConstants;

public class UserRegistrationMigrationMultiChooseAccountActivity extends BaseEmporiumActivity implements UserRegistrationMigrationMultiChooseAccountFragment.Callback {
    /**
     * Session user data read at creation, before any choice replaces the session.
     */
    private UserData userData;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onAccountChosen(MigratedUser selectedUser) {
        // The session must be switched before openMigrationAddress so that the following screens
        // and their requests use the chosen account's tickets. The stored password is the derived
        // value set in authenticate, or the session's stored password for the slot seeded from the
        // session.
        SessionManager.getInstance().setUserSession(selectedUser.getUserData(), selectedUser.getTicketID(), selectedUser.getLoyaltySessionID());
        SessionManager.getInstance().setCredentials(selectedUser.getEmail(), selectedUser.getPassword());
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.user_data", selectedUser.getUserData());
        bundle.putSerializable("com.garsalio.mpay.MIGRATED_USER", selectedUser);
        // Choosing an account always continues with LibConstants.actionConfirm in multi flow.
        bundle.putString("com.garsalio.mpay.MIGRATION_TYPE", LibConstants.actionConfirm);
        bundle.putBoolean("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW", true);
        openMigrationAddress(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        userData = SessionManager.getInstance().getUserData();
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.account_union));
        // Empty objects keep the fragment arguments non-null when an extra is missing.
        MigratedUser customerUser = new MigratedUser();
        MigratedUser businessUser = new MigratedUser();
        if (getIntent().hasExtra("com.garsalio.mpay.CUSTOMER_MIGRATED_USER"))
            customerUser = (MigratedUser) getIntent().getSerializableExtra("com.garsalio.mpay.CUSTOMER_MIGRATED_USER");
        if (getIntent().hasExtra("com.garsalio.mpay.BUSINESS_MIGRATED_USER"))
            businessUser = (MigratedUser) getIntent().getSerializableExtra("com.garsalio.mpay.BUSINESS_MIGRATED_USER");
        UserRegistrationMigrationMultiChooseAccountFragment fragment = UserRegistrationMigrationMultiChooseAccountFragment.newInstance(userData, customerUser, businessUser);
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
            case R.id.menu_call_center_call:
                showCallCenterDialog();
                break;
            // Up delegates to onBackPressed, which this class does not override, so it gets the
            // inherited back behaviour.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
