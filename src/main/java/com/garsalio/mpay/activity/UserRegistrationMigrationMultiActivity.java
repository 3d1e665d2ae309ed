/*
 * Drives the account-union step of migration, where the session user either links a second account
 * or declines union. The fragment reports each user action through the Callback methods, and each
 * of these sends one network request through getHelper() with an inner ResponseListener that shows
 * progress while queued and hides it afterwards. A successful login of the second account fills
 * both slots and passes them to the account-choice screen. Declining goes through
 * showUnifyAccountDialog to the address step, and a password submission sends an
 * account-unification request and refreshes user data on success. userData is loaded in onCreate
 * and again in onNewIntent, and every request path dereferences it.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.UserRegistrationMigrationMultiFragment;
import com.garsalio.mpay.library.network.message.AccountUnificationRequest;
import com.garsalio.mpay.library.network.message.AccountUnificationResponse;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.RecoverPasswordRequest;
import com.garsalio.mpay.library.network.message.RecoverPasswordResponse;
import com.garsalio.mpay.library.network.message.model.MigratedUser;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.utility.AppUtils;

/**
 * Account-union screen with two slots: business (LibConstants.maxPriority) and customer
 * (LibConstants.defaultPriority). onCreate seeds the slot matching the session user, and
 * authenticate fills the other with the second account's login.
 */
public class UserRegistrationMigrationMultiActivity extends BaseEmporiumActivity implements UserRegistrationMigrationMultiFragment.Callback {

    /**
     * Kept so that login errors can clear the fragment's password field; replaced whenever
     * onNewIntent rebuilds the fragment.
     */
    private UserRegistrationMigrationMultiFragment migrationFragment;
    private UserData userData;
    /**
     * One slot per account type. The slot matching the session user gets its email, type and
     * stored session password in onCreate or onNewIntent, and authenticate creates the other slot.
     * A successful login then adds user data and tickets to both.
     */
    private MigratedUser customerMigratedUser;
    private MigratedUser businessMigratedUser;
    /**
     * Defaults to false; only passed on to the fragment.
     */
    private boolean isRegistration;
    private String migrationType;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Cancelling does not leave the screen directly; the dialog decides between staying and
     * continuing without union.
     */
    @Override
    public void onCancel() {
        showUnifyAccountDialog();
    }

    @Override
    public void onPasswordSubmitted(String password) {
        // The source account is the first entry of the user's migrated-users list; its email and
        // user type identify it in the request.
        MigratedUser selectedMigratedUser = userData.getMigratedUsers().get(0);
        AccountUnificationRequest request = new AccountUnificationRequest();
        request.getBody().setSourceUserEmail(selectedMigratedUser.getEmail());
        // The password is sent unless the upper-cased migration type equals
        // LibConstants.actionReject.
        if (!migrationType.toUpperCase().equals(LibConstants.actionReject)) {
            request.getBody().setSourceUserPassword(password);
        }
        request.getBody().setSourceUserType(selectedMigratedUser.getUserType());
        request.getBody().setMigrationType(migrationType);
        // On success AccountUnificationCallback refreshes user data; on failure it hands the
        // response to handleErrorResponse.
        getHelper().accountUnification(request, new AccountUnificationCallback());

    }

    @Override
    public void onEmailConfirmed(String email) {
        recoverPassword(email);
    }

    @Override
    public void onLoginRequested(String email, String password) {
        authenticate(email, password);
    }

    /**
     * Handles the response to the second-account login sent by authenticate.
     */
    public class AuthenticationCallback extends ResponseListener<AuthenticationResponse> {
        private String password;

        AuthenticationCallback(String password) {
            this.password = password;
        }

        @Override
        public void hideProgress() {
            UserRegistrationMigrationMultiActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(AuthenticationResponse data, String reason) {
            // The password field is cleared on every error before the alert, so the user must type
            // it again.
            migrationFragment.clearPassword();
            MessageDialog.ButtonCallback with = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }
            };
            // Codes INT_ERR_500 and SER_ERR_500 show a local message picked by
            // AppUtils.getErrorMessageId, and any other code shows the server's status message.
            // E.g. SER_ERR_500 gives the mapped string, while another code with an empty message
            // falls back to unknown_error on the next line.
            String errorString = data.getStatus().getStatusCode().equals("INT_ERR_500") || data.getStatus().getStatusCode().equals("SER_ERR_500") ?
                    getString(AppUtils.getErrorMessageId(getApplicationContext(), data.getStatus().getStatusCode())) :
                    data.getStatus().getStatusMessage();

            errorString = errorString == null || errorString.equals("") ? getString(R.string.unknown_error) : errorString;
            showAlertDialog(R.drawable.alert_error, errorString, getString(R.string.close), null, with);

        }

        @Override
        public void onSuccess(AuthenticationResponse data) {
            // The session user keeps the ticket and loyalty ticket stored in SessionManager, while
            // the newly logged-in account takes its user data and tickets from the response; the
            // session user's migrated type decides which slot is which. If that type is neither
            // priority, no slot is updated and the fields are passed on as they are.
            Intent i = new Intent(UserRegistrationMigrationMultiActivity.this, UserRegistrationMigrationMultiChooseAccountActivity.class);
            if (userData.getUserStatus().getMigratedUserType() == LibConstants.maxPriority) {
                businessMigratedUser.setUserData(userData);
                businessMigratedUser.setTicketID(SessionManager.getInstance().getUserTicket());
                businessMigratedUser.setLoyaltySessionID(SessionManager.getInstance().getLoyaltyTicket());

                customerMigratedUser.setUserData(data.getBody().getUserData());
                customerMigratedUser.setTicketID(data.getBody().getTicketID());
                customerMigratedUser.setLoyaltySessionID(data.getBody().getLoyaltySessionID());
            } else if (userData.getUserStatus().getMigratedUserType() == LibConstants.defaultPriority) {
                customerMigratedUser.setUserData(userData);
                customerMigratedUser.setTicketID(SessionManager.getInstance().getUserTicket());
                customerMigratedUser.setLoyaltySessionID(SessionManager.getInstance().getLoyaltyTicket());

                businessMigratedUser.setUserData(data.getBody().getUserData());
                businessMigratedUser.setTicketID(data.getBody().getTicketID());
                businessMigratedUser.setLoyaltySessionID(data.getBody().getLoyaltySessionID());
            }
            i.putExtra("com.garsalio.mpay.CUSTOMER_MIGRATED_USER", customerMigratedUser);
            i.putExtra("com.garsalio.mpay.BUSINESS_MIGRATED_USER", businessMigratedUser);
            // CLEAR_TOP removes activities above an existing choice screen in the task instead of
            // stacking another copy.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

    }

    public class RecoverPasswordCallback extends ResponseListener<RecoverPasswordResponse> {
        @Override
        public void hideProgress() {
            UserRegistrationMigrationMultiActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(RecoverPasswordResponse data, String reason) {
            handleErrorResponse(data, reason);
        }

        @Override
        public void onSuccess(RecoverPasswordResponse data) {
            // A successful recovery only shows a confirmation, and the screen stays open.
            showAlertDialog(R.drawable.alert_success, getString(R.string.rescue_password_success), getString(R.string.close), null, null);
        }

    }

    public class AccountUnificationCallback extends ResponseListener<AccountUnificationResponse> {
        @Override
        public void hideProgress() {
            UserRegistrationMigrationMultiActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(AccountUnificationResponse data, String reason) {
            handleErrorResponse(data, reason);
        }

        @Override
        public void onSuccess(AccountUnificationResponse data) {
            // Union success continues through refreshUserDataIfLoggedIn(true) rather than opening
            // a screen from here.
            refreshUserDataIfLoggedIn(true);
        }
    }

    /**
     * Logs in the second account for union. E.g. for a session user of type defaultPriority, a new
     * business slot is built from the typed email and derived password, and the request carries
     * type maxPriority; for a maxPriority session user the customer slot is built with
     * defaultPriority instead.
     */
    public void authenticate(String userName, String password) {
        Integer userType = null;
        // pwdd, the result of CryptoUtil.deriveKeyPbkdf2, is stored in the slot and sent as the
        // password. pwdE carries the CryptoUtil.rsaEncrypt result of the raw password only when
        // the settings have a security block with a public key; otherwise it is null.
        String pwdd = CryptoUtil.deriveKeyPbkdf2(password);
        String pwdE = (AppSession.getInstance().getApplicationSettings().getSecurity() != null && AppSession.getInstance().getApplicationSettings().getSecurity().getPublicKey() != null) ?
                CryptoUtil.rsaEncrypt(password, AppSession.getInstance().getApplicationSettings().getSecurity().getPublicKey()) : null;
        // Fills the other account's slot, replacing any earlier attempt: business unless the
        // session user is business, in which case customer.
        if (userData.getUserStatus().getMigratedUserType() != LibConstants.maxPriority) {
            businessMigratedUser = new MigratedUser();
            businessMigratedUser.setEmail(userName);
            businessMigratedUser.setPassword(pwdd);
            businessMigratedUser.setUserType(LibConstants.maxPriority);
            userType = LibConstants.maxPriority;
        } else {
            customerMigratedUser = new MigratedUser();
            customerMigratedUser.setEmail(userName);
            customerMigratedUser.setPassword(pwdd);
            customerMigratedUser.setUserType(LibConstants.defaultPriority);
            userType = LibConstants.defaultPriority;

        }
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(userName);
        request.getBody().setPassword(pwdd);
        request.getBody().setPasswordE(pwdE);
        request.getBody().setUserType(userType);
        getHelper().authenticate(request, new AuthenticationCallback(pwdd));

    }

    /**
     * Requests a password reset for the account of the other type: a business session user gets
     * defaultPriority and a customer one gets maxPriority. Any other type leaves userType null in
     * the request.
     */
    public void recoverPassword(String email) {

        Integer userType = null;

        if (userData.getUserStatus().getMigratedUserType() == LibConstants.maxPriority)
            userType = LibConstants.defaultPriority;
        else if (userData.getUserStatus().getMigratedUserType() == LibConstants.defaultPriority)
            userType = LibConstants.maxPriority;

        RecoverPasswordRequest request = new RecoverPasswordRequest();
        request.getBody().setEmail(email);
        request.getBody().setUserType(userType);
        getHelper().recoverPassword(request, new RecoverPasswordCallback());
    }

    @Override
    public void onBackPressed() {
        // Back leaves the union flow entirely instead of returning to the previous screen.
        routeToHome();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);

        // isRegistration changes only when the extra is present and otherwise keeps its false
        // default.
        if (getIntent().hasExtra("com.garsalio.mpay.is_registration")) {
            isRegistration = getIntent().getBooleanExtra("com.garsalio.mpay.is_registration", false);
        }
        // The intent's user data, when present, overrides the session's. The result must be
        // non-null, because its user status is read straight after.
        userData = SessionManager.getInstance().getUserData();
        if (getIntent().hasExtra("com.garsalio.mpay.user_data")) {
            userData = (UserData) getIntent().getSerializableExtra("com.garsalio.mpay.user_data");
        }
        if (getIntent().hasExtra("com.garsalio.mpay.MIGRATION_TYPE"))
            migrationType = getIntent().getStringExtra("com.garsalio.mpay.MIGRATION_TYPE");
        // Seeds only the slot of the session user's own type; the other slot stays null until
        // authenticate creates it.
        if (userData.getUserStatus().getMigratedUserType() == LibConstants.maxPriority) {
            businessMigratedUser = new MigratedUser();
            businessMigratedUser.setEmail(userData.getSecurityData().getEmail());
            businessMigratedUser.setUserType(LibConstants.maxPriority);
            businessMigratedUser.setPassword(SessionManager.getInstance().getPassword());
        } else if (userData.getUserStatus().getMigratedUserType() == LibConstants.defaultPriority) {
            customerMigratedUser = new MigratedUser();
            customerMigratedUser.setEmail(userData.getSecurityData().getEmail());
            customerMigratedUser.setUserType(LibConstants.defaultPriority);
            customerMigratedUser.setPassword(SessionManager.getInstance().getPassword());
        }
        setToolbarIcon(R.drawable.ic_close_white);
        setTitle(getString(R.string.account_union));
        migrationFragment = UserRegistrationMigrationMultiFragment.newInstance(userData, isRegistration, migrationType);
        migrationFragment.setCallback(this);
        replaceFragment(migrationFragment, R.id.activity_single_fragment_container);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_call_center, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs when a new intent reaches this existing instance; it reloads state from that intent and
     * rebuilds the fragment. Unlike onCreate, isRegistration resets to false when the extra is
     * missing. migrationType keeps its earlier value, an already filled other slot is kept, and
     * the toolbar and title stay as onCreate set them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isRegistration = intent.getBooleanExtra("com.garsalio.mpay.is_registration", false);
        userData = SessionManager.getInstance().getUserData();
        if (intent.hasExtra("com.garsalio.mpay.user_data")) {
            userData = (UserData) intent.getSerializableExtra("com.garsalio.mpay.user_data");
        }
        if (intent.hasExtra("com.garsalio.mpay.MIGRATION_TYPE"))
            migrationType = intent.getStringExtra("com.garsalio.mpay.MIGRATION_TYPE");
        if (userData.getUserStatus().getMigratedUserType() == LibConstants.maxPriority) {
            businessMigratedUser = new MigratedUser();
            businessMigratedUser.setEmail(userData.getSecurityData().getEmail());
            businessMigratedUser.setUserType(LibConstants.maxPriority);
            businessMigratedUser.setPassword(SessionManager.getInstance().getPassword());
        } else if (userData.getUserStatus().getMigratedUserType() == LibConstants.defaultPriority) {
            customerMigratedUser = new MigratedUser();
            customerMigratedUser.setEmail(userData.getSecurityData().getEmail());
            customerMigratedUser.setUserType(LibConstants.defaultPriority);
            customerMigratedUser.setPassword(SessionManager.getInstance().getPassword());
        }
        migrationFragment = UserRegistrationMigrationMultiFragment.newInstance(userData, isRegistration, migrationType);
        migrationFragment.setCallback(this);
        replaceFragment(migrationFragment, R.id.activity_single_fragment_container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_call_center_call:
                // In the call-center dialog, the positive button opens the dialer with tel: plus
                // the call-center number from the application settings; ACTION_DIAL only pre-fills
                // the number and does not place the call. The negative button dismisses the dialog
                // itself, and both buttons return false.
                showAlertDialog(R.drawable.alert_call_center_yellow, getString(R.string.smartcharge_callcenter),
                        getString(R.string.call), getString(R.string.close), new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                                intentCall.setData(Uri.parse("tel:" + AppSession.getInstance().getApplicationSettings().getSupport().getCallCenter()));
                                startActivity(intentCall);
                                return false;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                dialog.dismiss();
                                return false;
                            }
                        });
                break;
            // Up behaves like back: it routes home and closes the screen.
            case android.R.id.home:
                routeToHome();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showUnifyAccountDialog() {
        // Declared final so the negative-button callback can read its checkbox state.
        final MessageDialog messageDialog = new MessageDialog();
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                // The negative button continues without union: a ticked checkbox gives
                // LibConstants.actionReject, otherwise LibConstants.actionSkip. The session user and
                // its stored password go to the address step as the migrated user, in multi flow.
                String migrationType = messageDialog.isCheckBoxChecked() ? LibConstants.actionReject : LibConstants.actionSkip;
                MigratedUser selectedMigratedUser = new MigratedUser();
                selectedMigratedUser.setEmail(userData.getSecurityData().getEmail());
                selectedMigratedUser.setPassword(SessionManager.getInstance().getPassword());
                selectedMigratedUser.setUserType(userData.getUserStatus().getMigratedUserType());
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.user_data", userData);
                bundle.putSerializable("com.garsalio.mpay.MIGRATED_USER", selectedMigratedUser);
                bundle.putString("com.garsalio.mpay.MIGRATION_TYPE", migrationType);
                bundle.putBoolean("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW", true);
                openMigrationAddress(bundle);
                return true;
            }
        };

        // Built as non-cancelable with an upper-cased title; the positive Close button does
        // nothing beyond returning true.
        messageDialog.withOverlayStyle(false)
                .withImageResource(R.drawable.alert_warning)
                .withTitle(getString(R.string.unify_your_account).toUpperCase())
                .withMessage(getString(R.string.migration_not_unify_message_dialog))
                .withCancelable(false)
                .withPositiveText(getString(R.string.close))
                .withNegativeText(getString(R.string.no_account_union_cta))
                .withCheckBoxText(getString(R.string.rate_app_checkbox))
                .withButtonCallback(buttonCallback);
        showDialogFragment(messageDialog);
    }
}
