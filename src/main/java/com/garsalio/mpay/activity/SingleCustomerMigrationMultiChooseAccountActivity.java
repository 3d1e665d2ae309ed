/*
 * Lets a signed-in customer pick one of several eligible accounts to link, sends that choice to
 * the server and routes the user onward. onCreate reads the session user, the flow type, the login
 * providers and the upgrade flag from the intent. It hands the user and flow type to the fragment,
 * which reports the pick back through onAccountSelected. A pick for a provider other than
 * "enilive", made while the session user has a social provider, first goes through a warning
 * dialog; any other pick calls selectEmail directly. SelectEmailCallback then either opens the
 * success screen with the stored upgrade flag or refreshes user data.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.SingleCustomerMigrationMultiChooseAccountFragment;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.LoginProvider;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSelectEmailRequest;
import com.garsalio.mpay.utility.TextSpanUtils;

import app.network.ResponseListener;
import app.session.SessionManager;

import java.util.List;

/**
 * Activity that allows the user to choose between all the eligible accounts
 */
public class SingleCustomerMigrationMultiChooseAccountActivity extends BaseEmporiumActivity
                                                               implements SingleCustomerMigrationMultiChooseAccountFragment.Callback {
                                                                
    /**
     * Set only when the intent carries IDP_FLOW_TYPE; otherwise null is passed to the fragment.
     */
    private String flowType;
    private UserData userData;
    /**
     * Stays null when the intent lacks the extra, and selectEmail then leaves providers out of the
     * request.
     */
    private List<LoginProvider> loginProviders;

    /**
     * Read in onCreate and forwarded unchanged to the success screen by SelectEmailCallback.
     */
    private boolean upgradeCe = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_white);
        // Read before the fragment is built, because newInstance receives this user data.
        userData = SessionManager.getInstance().getUserData();
        initToolbar();
        setTitle(getString(R.string.connect_account)); 


        // The entry event is logged before any extras are read, so it fires even when the intent
        // carries none of them.
        Bundle params = new Bundle();
        params.putString("cta_enter", "CLGCF_002_ENTER");
        logAnalyticsEvent("page_enter", params);

        if (this.getIntent().hasExtra("IDP_FLOW_TYPE")) {
            flowType = this.getIntent().getStringExtra("IDP_FLOW_TYPE");
        }

        if (this.getIntent().hasExtra("com.garsalio.mpay.LOGIN_PROVIDERS")) {
            loginProviders = this.getIntent().getParcelableArrayListExtra("com.garsalio.mpay.LOGIN_PROVIDERS");
        }

        if (this.getIntent().hasExtra("IDP_UPGRADE_CE")) {
            upgradeCe = this.getIntent().getBooleanExtra("IDP_UPGRADE_CE", false);
        }
        
        SingleCustomerMigrationMultiChooseAccountFragment frag = SingleCustomerMigrationMultiChooseAccountFragment.newInstance(userData, flowType);
        // The fragment reports the chosen account back to onAccountSelected on this activity.
        frag.setCallback(SingleCustomerMigrationMultiChooseAccountActivity.this);
        replaceFragment(frag, R.id.activity_single_fragment_container);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Builds the select-email request from the chosen address and provider. Login providers are
     * attached only when the list is non-null and non-empty, so an empty list is never sent. The
     * callback keeps the email and the new-password flag so they can be used after the
     * asynchronous reply.
     */
    public void selectEmail(String selectedEmail, String selectedEmailProvider, boolean isNewPasswordFlow) {
        final PostSelectEmailRequest request =new PostSelectEmailRequest();
        request.getBody().setSelectedEmail(selectedEmail);
        request.getBody().setProvider(selectedEmailProvider);
        if (loginProviders != null && !loginProviders.isEmpty()) {
            request.getBody().setLoginProviders(loginProviders);
        }
        getHelper().postSelectEmail(request, new SelectEmailCallback(selectedEmail, selectedEmailProvider, isNewPasswordFlow));
    }

    @Override
    public void onAccountSelected(String selectedEmail, String selectedEmailProvider) {
        Bundle params = new Bundle();
        params.putString("cta_key", "CLGCF_002_A_CONTINUE");
        logAnalyticsEvent("tap_cta", params);

        // The warning appears only when the chosen provider differs from "enilive", compared
        // ignoring case, and the session user has a non-empty social provider. For example,
        // choosing provider "ENILIVE" always goes straight to selectEmail with the new-password
        // flag off.
        if (!selectedEmailProvider.equalsIgnoreCase("enilive") && SessionManager.getInstance().getUserData().getCeSocialProvider() != null && !SessionManager.getInstance().getUserData().getCeSocialProvider().isEmpty()) {
            showSocialLinkWarning(selectedEmail, selectedEmailProvider);
        } else {
            selectEmail(selectedEmail, selectedEmailProvider, false);
        }
    }

    /**
     * Shows a non-cancelable dialog whose message puts the chosen email in bold. Only the negative
     * button, labelled as confirming the email, goes ahead: it calls selectEmail with the
     * new-password flag set. The positive button, labelled cancel, sends nothing.
     */
    private void showSocialLinkWarning(String selectedEmail, String selectedEmailProvider) {
        MessageDialog dialog = new MessageDialog();
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                selectEmail(selectedEmail, selectedEmailProvider, true);
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                return true;
            }
        };

        String message = getString(R.string.new_password_for_mail_message, selectedEmail);
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(message);

        TextSpanUtils.applyOpenSansBoldFont(this, ssBuilder, message, selectedEmail);

        dialog.withContentImage(R.drawable.ic_circular_warning_yellow)
                .withTitle(getString(R.string.attention))
                .withMessage(ssBuilder)
                .withSwappedButtonStyle()
                .withPositiveText(getString(R.string.cancel).toUpperCase())
                .withNegativeText(getString(R.string.confirm_the_mail).toUpperCase())
                .withCancelable(false)
                .withTypographyStyle(true)
                .withButtonCallback(callback);
        showDialogFragment(dialog);
    }

    // Creo un menu con una x per permettere all'utente di tornare alla schermata di Login
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item returns to the single-customer login screen and consumes the event; other
        // items fall through to the base class.
        if (item.getItemId() == R.id.menu_close_close) {
            openSingleCustomerLogin();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Response handler for the select-email call. It holds the values chosen at request time
     * because onSuccess needs the email and the new-password flag after the reply arrives.
     */
    public class SelectEmailCallback  extends ResponseListener<GenericResponse> {
        private String selectedEmail;
        private String selectedEmailProvider;
        private boolean isNewPasswordFlow;

        SelectEmailCallback(String selectedEmail, String selectedEmailProvider, boolean isNewPasswordFlow) {

            this.selectedEmail = selectedEmail;
            this.selectedEmailProvider = selectedEmailProvider;
            this.isNewPasswordFlow = isNewPasswordFlow;
        }

        @Override
        public void hideProgress() {
            SingleCustomerMigrationMultiChooseAccountActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            SingleCustomerMigrationMultiChooseAccountActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(final GenericResponse response, final String function) {
            // Error replies go to the shared handleErrorResponse, with no recovery specific to
            // this screen.
            handleErrorResponse(response, function);
        }

        @Override
        public void onSuccess(final GenericResponse response) {
            // For SAP users the chosen email becomes the session key before the success screen
            // opens. The extras mark the unification flow and carry the new-password flag, the
            // email and the upgrade flag read in onCreate. For other users only the logged-in user
            // data is refreshed.
            if (SessionManager.getInstance().isSapUser()) {
                SessionManager.getInstance().setSessionKey(selectedEmail);

                Bundle extras = new Bundle();
                extras.putString("com.garsalio.mpay.SCREEN_ID", "gigya-leo-user-unification-login-v2");
                extras.putBoolean("com.garsalio.mpay.IS_UNIFICATION_CF_FLOW", true);
                extras.putBoolean("com.garsalio.mpay.IS_UNIFICATION_NEW_PASSWORD_FLOW", isNewPasswordFlow);
                extras.putString("EMAIL", selectedEmail);
                extras.putBoolean("IDP_UPGRADE_CE", upgradeCe);
                openCeSuccessActivity(extras);

            } else {
                SingleCustomerMigrationMultiChooseAccountActivity.this.refreshUserDataIfLoggedIn(true);
            }
        }
    }
}
