/*
 * Hosts a Gigya screen-set fragment for login, registration, account unification and password
 * flows, and turns its plugin events into app navigation. onCreate reads the launch extras into
 * fields, sets the toolbar title for the starting screen, then builds and attaches the fragment.
 * The plugin callback keeps screenId pointing at the screen being shown and sets the social,
 * link-account and migration flags as the user moves between screens. On login it fetches account
 * info and then a JWT, and routes by screenId and those flags. The routes are backend social
 * authentication (postSocialAuthentication then SocialAuthCallback), a result returned to the
 * caller (finishWithLogin, finishWithMigration), or a CE success screen. The close menu reads the
 * same flags to decide whether leaving needs confirmation.
 */
package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import app.gigya.GigyaAccount;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.GigyaPluginCallback;
import com.gigya.android.sdk.account.models.Profile;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.ui.plugin.GigyaPluginBaseFragment;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Every field below is shared between readIntent, the plugin callbacks and the close menu, all of
 * which run on callbacks of this one activity, so a flag set by one event changes how later events
 * and the close button behave.
 */
public class BaseGigyaScreensetActivity extends BaseEmporiumActivity {

    /**
     * Starts as an empty map and is replaced whole when the launch intent carries the params
     * extra; it is passed unchanged to getScreenSetFragment.
     */
    private HashMap<String, Object> screenSetParams = new HashMap<>();
    private String screenSetId;
    /**
     * Seeded from the launch intent, then overwritten in onBeforeScreenLoad with each next screen
     * name, so onLogin, onAfterSubmit and the close menu test the screen currently shown rather
     * than the one the activity was launched with.
     */
    private String screenId;
    private String email;
    private String loginEmail;
    /**
     * Comes from the intent when given; if it is still null or empty at login, onLogin fills it
     * with the normalised loginProvider of the account.
     */
    private String socialProvider;
    /**
     * Read only in the social-unification branch of onLogin, for its size and the system of its
     * first entry.
     */
    private List<MigrationCeData> migrationCeDataList;
    private boolean unificationFlow = false;
    private boolean socialLoginFlow = false;
    /**
     * socialLoginFlow comes from the launch screen id, while this one is set when the screen-set
     * itself navigates to the social login screen; navigating to any other ordinary screen clears
     * both.
     */
    private boolean socialLoginActive = false;
    /**
     * True only when the activity is launched on the custom create-password OTP screen; it makes
     * the reset-password screens show the create-password title and sends onAfterSubmit to the
     * custom screen.
     */
    private boolean createPasswordCustomFlow = false;
    private boolean upgradeCe = false;
    /**
     * No initializer is needed because readIntent always assigns it, with false when the extra is
     * absent.
     */
    private boolean upgradeCeReconcileCf;
    /**
     * Set when the link-account screen is reached from one of the two social-unification screens;
     * it is forwarded to the CE success screen and lets the close button leave without
     * confirmation.
     */
    private boolean plenitudeMigrated = false;
    private boolean migrationCeFlow = false;
    /**
     * Set true the first time the link-account screen loads; nothing here sets it back to false.
     */
    private boolean linkAccountScreen = false;
    private boolean registrationFlow = false;
    private boolean selectEmailFlow = false;

    /**
     * Created in loadScreenSet and removed by closeScreen, so closeScreen must only run after
     * loadScreenSet has assigned it.
     */
    GigyaPluginBaseFragment<GigyaAccount> screenSetFragment;
    private final String logTag = "GIGYA";

    /**
     * The visible title is set through setTitleRes in updateTitle rather than through this method.
     */
    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: readIntent fills screenId, upgradeCe and createPasswordCustomFlow,
        // which updateTitle reads, and screenSetId and screenSetParams, which loadScreenSet needs.
        // initToolbar runs before updateTitle, which may set a title or hide the toolbar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_screenset);
        initToolbar();
        readIntent(getIntent());
        updateTitle();
        loadScreenSet();
    }

    private void readIntent(Intent intent) {
        // Each extra is read only when present, so a missing key leaves the field at its default:
        // an empty map, a null string or false.
        if (intent.hasExtra("com.garsalio.mpay.SCREENSET_PARAMS")) {
            this.screenSetParams = (HashMap<String, Object>) intent.getSerializableExtra("com.garsalio.mpay.SCREENSET_PARAMS");
        }
        if (intent.hasExtra("com.garsalio.mpay.SCREENSET_ID")) {
            this.screenSetId = intent.getStringExtra("com.garsalio.mpay.SCREENSET_ID");
        }
        if (intent.hasExtra("com.garsalio.mpay.SCREEN_ID")) {
            this.screenId = intent.getStringExtra("com.garsalio.mpay.SCREEN_ID");

            // The comparison ignores case, and only these two screen ids set a flag; any other id
            // leaves both flags false.
            if (screenId != null && screenId.equalsIgnoreCase("gigya-leo-social-login"))
                socialLoginFlow = true;

            if (screenId != null && screenId.equalsIgnoreCase("gigya-leo-create-pwd-otp-custom-screen"))
                createPasswordCustomFlow = true;
        }
        if (intent.hasExtra("EMAIL")) {
            this.email = intent.getStringExtra("EMAIL");
        }
        if (intent.hasExtra("com.garsalio.mpay.CHECK_EMAIL_DATA")) {
            this.migrationCeDataList = intent.getParcelableArrayListExtra("com.garsalio.mpay.CHECK_EMAIL_DATA");
        }
        if (intent.hasExtra("LOGIN_EMAIL")) {
            this.loginEmail = intent.getStringExtra("LOGIN_EMAIL");
        }
        if (intent.hasExtra("com.garsalio.mpay.SOCIAL_PROVIDER")) {
            this.socialProvider = intent.getStringExtra("com.garsalio.mpay.SOCIAL_PROVIDER");
        }
        // Boolean extras read without a hasExtra check fall back to false when absent.
        unificationFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_UNIFICATION_FLOW", false);
        if (intent.hasExtra("IDP_UPGRADE_CE")) {
            this.upgradeCe = intent.getBooleanExtra("IDP_UPGRADE_CE", false);
        }
        this.upgradeCeReconcileCf = intent.getBooleanExtra("IS_UPGRADE_CE_RECONCILE_CF",false);
        migrationCeFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_MIGRATION_CE_FLOW", false);
        registrationFlow = intent.getBooleanExtra("com.garsalio.mpay.is_registration", false);
        selectEmailFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_SELECT_EMAIL_FLOW", false);
    }

    /**
     * The switch matches ids exactly, case included, unlike the equalsIgnoreCase checks elsewhere.
     * A null or empty id leaves the current title untouched, and any unlisted id gets the default
     * enilive title. For example, the enilive social-unification screen shows
     * create_unique_account_title when upgradeCe is true and connect_account otherwise.
     */
    private void updateTitle() {
        if (screenId != null && !screenId.isEmpty())
            switch (screenId) {
                case "gigya-leo-std-login-v2":
                case "gigya-leo-user-login-v2":
                    setTitleRes(R.string.login);
                    break;
                case "gigya-leo-std-reg":
                    setTitleRes(R.string.registration);
                    break;
                case "gigya-leo-std-upgrade":
                    setTitleRes(R.string.create_unique_account_title);
                    break;
                case "gigya-leo-social-unification-login-enilive":
                    setTitleRes(upgradeCe ? R.string.create_unique_account_title : R.string.connect_account);
                    break;
                case "gigya-leo-user-unification-login-v2":
                case "gigya-leo-social-unification-login-enjoy":
                   setTitleRes(R.string.connect_account);
                    break;
                case "gigya-leo-social-login":
                    setTitleRes(R.string.go_on_with_social);
                    break;
                case "gigya-leo-create-pwd-otp-screen":
                case "gigya-leo-post-uni-create-pwd-verify-otp":
                case "gigya-leo-create-pwd-verify-otp":
                case "gigya-leo-create-pwd-otp-custom-screen":
                case "gigya-leo-post-uni-create-pwd-after-otp":
                    setTitleRes(R.string.create_password);
                    break;
                case "gigya-leo-reset-password-screen":
                case "gigya-leo-forgot-pwd-otp-custom-screen":
                case "gigya-leo-reset-pwd-verify-email-screen":
                    // The three reset-password screens are shared with the custom create-password
                    // flow, so the title depends on how the activity was launched.
                    if (createPasswordCustomFlow) {
                        setTitleRes(R.string.create_password);
                    } else {
                        setTitleRes(R.string.recover_password);
                    }
                    break;
                case "gigya-leo-create-pwd-send-otp":
                    setTitleRes(R.string.eni_unique_account);
                    break;
                case "gigya-email-code-verification-screen":
                    setTitleRes(R.string.verify_mail);
                    break;
                // This screen shows no toolbar at all; onBeforeScreenLoad calls initToolbar again
                // when the screen-set leaves it.
                case "gigya-leo-post-uni-create-pwd-send-otp":
                    hideToolbar();
                    break;
                default:
                    setTitleRes(R.string.enilive);
                    break;
            }
    }

    /**
     * Builds the screen-set fragment for screenSetId with the launch params and the callback
     * below, then puts it into the layout container with replaceFragment.
     */
    private void loadScreenSet() {

        screenSetFragment = getGigya().getScreenSetFragment(this, screenSetId, true, screenSetParams, new GigyaPluginCallback<GigyaAccount>() {

            @Override
            public void onLogin(@NonNull GigyaAccount gigyaAccount) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onLogin");
                Log.logDebugTagged(logTag, "GIGYA SDK ONLOGIN SUCCESS");

                // The email-code verification screen skips the account lookup: it forwards the
                // unification and upgrade flags to the CE success screen and closes this activity.
                if ("gigya-email-code-verification-screen".equalsIgnoreCase(BaseGigyaScreensetActivity.this.screenId)) {
                    Bundle data = new Bundle();
                    data.putString("com.garsalio.mpay.SCREEN_ID", "gigya-email-code-verification-screen");
                    data.putBoolean("com.garsalio.mpay.IS_UNIFICATION_FLOW", BaseGigyaScreensetActivity.this.unificationFlow);
                    data.putBoolean("IDP_UPGRADE_CE", BaseGigyaScreensetActivity.this.upgradeCe);
                    data.putBoolean("IS_UPGRADE_CE_RECONCILE_CF", BaseGigyaScreensetActivity.this.upgradeCeReconcileCf);

                    openCeSuccessActivity(data);
                    finish();
                } else {
                    // Every other screen chains two requests, accounts.getAccountInfo and then
                    // accounts.getJWT. The progress indicator shown here is hidden on each error
                    // and on the final success, and either error path goes to handleErrorResponse
                    // with no response and an empty message.
                    showProgressIndicator();
                    getGigya().send("accounts.getAccountInfo", new HashMap(), new GigyaCallback<GigyaApiResponse>() {

                        @Override
                        public void onError(GigyaError error) {
                            hideProgress();
                            handleErrorResponse(null, "");
                        }

                        @Override
                        public void onSuccess(GigyaApiResponse response) {
                            // Kept so the inner JWT callback can still read the account's profile
                            // and loginProvider once the second request returns.
                            GigyaApiResponse accountRes = response;
                            getGigya().send("accounts.getJWT", new HashMap(), new GigyaCallback<GigyaApiResponse>() {

                                @Override
                                public void onError(GigyaError error) {
                                    hideProgress();
                                    handleErrorResponse(null, "");
                                }

                                @Override
                                public void onSuccess(GigyaApiResponse response) {
                                    hideProgress();
                                    Profile profile = accountRes.getField("profile", Profile.class);
                                    // The id_token of the JWT response becomes sapToken, which
                                    // every route below needs.
                                    String sapToken = (String) response.asMap().get("id_token");
                                    // A missing profile gives an empty string rather than null, so
                                    // the email comparisons below treat it as "no email".
                                    String accountMail = profile != null ? profile.getEmail() : "";
                                    String loginProvider = (String) accountRes.asMap().get("loginProvider");
                                    // Normalises the provider: the googleplus value becomes
                                    // LibConstants.loginGoogle, the site value becomes null
                                    // because it is not a social login, and any other value is
                                    // upper-cased, so "facebook" becomes "FACEBOOK".
                                    if (loginProvider != null) {
                                        if (loginProvider.equalsIgnoreCase(LibConstants.loginGoogleplus)) {
                                            loginProvider = LibConstants.loginGoogle;
                                        } else if (loginProvider.equalsIgnoreCase(LibConstants.loginSite)) {
                                            loginProvider = null;
                                        } else {
                                            loginProvider = loginProvider.toUpperCase();
                                        }
                                    }
                                    // A provider passed in through the intent takes priority; the
                                    // account's provider only fills an empty one.
                                    if (loginProvider != null) {
                                        if (socialProvider == null || socialProvider.isEmpty())
                                            socialProvider = loginProvider;
                                    }

                                    // All routing needs a non-empty token; a null or empty
                                    // id_token goes straight to the generic error handling.
                                    if (sapToken != null && !sapToken.isEmpty()) {
                                        // This branch covers the plain login screens and any
                                        // social login. A plain login with no social flag is
                                        // authenticated against the backend with
                                        // LibConstants.loginSap. A social login that went through
                                        // the link-account screen opens
                                        // SocialMigrationCESuccessPageActivity and leaves this
                                        // activity open. Any other social login returns the token
                                        // to the caller through finishWithLogin.
                                        if ("gigya-leo-std-login-v2".equalsIgnoreCase(screenId) || "gigya-leo-user-login-v2".equalsIgnoreCase(screenId)
                                        ||socialLoginFlow
                                        ||socialLoginActive) {
                                            if (!socialLoginFlow && !socialLoginActive) {
                                                postSocialAuthentication(LibConstants.loginSap, sapToken, accountMail);
                                            } else if (linkAccountScreen) {
                                                Bundle data = new Bundle();
                                                data.putString("com.garsalio.mpay.SOCIAL_PROVIDER", socialProvider);
                                                data.putString("com.garsalio.enilive.SAP_TOKEN", sapToken);
                                                openActivity(SocialMigrationCESuccessPageActivity.class, data);
                                            } else {
                                                finishWithLogin(sapToken, accountMail, loginProvider);
                                            }
                                        } else if ("gigya-leo-user-unification-login-v2".equalsIgnoreCase(screenId)) {
                                            if (unificationFlow) {
                                                if ((loginEmail != null && !loginEmail.isEmpty()) && (!(accountMail == null || accountMail.isEmpty() || accountMail.trim().equalsIgnoreCase(loginEmail.trim())))) {
                                                    Bundle data = new Bundle();
                                                    data.putBoolean("com.garsalio.mpay.IS_DIFFERENT_MAIL_MIGRATION_FLOW", true);
                                                    data.putString("EMAIL", loginEmail);
                                                    data.putBoolean("IDP_UPGRADE_CE", upgradeCe);

                                                    openCeSuccessActivity(data);
                                                    finish();
                                                } else {
                                                    Bundle ceData = new Bundle();

                                                    ceData.putString("com.garsalio.mpay.SCREEN_ID", "gigya-leo-user-unification-login-v2");
                                                    ceData.putBoolean("com.garsalio.mpay.IS_UNIFICATION_FLOW", true);
                                                    ceData.putString("com.garsalio.mpay.SOCIAL_PROVIDER", socialProvider);
                                                    ceData.putBoolean("IDP_UPGRADE_CE", upgradeCe);
                                                    ceData.putBoolean("IS_PLENITUDE_MIGRATED",true);
                                                    ceData.putBoolean("IS_UPGRADE_CE_RECONCILE_CF",upgradeCeReconcileCf);
                                                    openCeSuccessActivity(ceData);
                                                }
                                            }
                                        } else if ("gigya-leo-social-unification-login-enjoy".equalsIgnoreCase(screenId) || "gigya-leo-social-unification-login-enilive".equalsIgnoreCase(screenId)) {
                                            if ((loginEmail != null && !loginEmail.isEmpty()) && (!(accountMail == null || accountMail.isEmpty() || accountMail.trim().equalsIgnoreCase(loginEmail.trim())))) {
                                                hideProgress();
                                                Bundle ceData = new Bundle();
                                                ceData.putBoolean("com.garsalio.mpay.IS_DIFFERENT_MAIL_MIGRATION_FLOW", true);
                                                ceData.putString("EMAIL", loginEmail);
                                                ceData.putBoolean("IDP_UPGRADE_CE", upgradeCe);

                                                openCeSuccessActivity(ceData);
                                                finish();
                                            } else if (screenId.equalsIgnoreCase("gigya-leo-social-unification-login-enjoy") && migrationCeDataList.size() > 1) {
                                                finishWithMigration(sapToken);
                                            } else {
                                                hideProgress();
                                                // True only when there is exactly one migration
                                                // entry and its system is ENILIVE, with case
                                                // ignored.
                                                boolean isUnificationSocialMail = migrationCeDataList.size() == 1 && migrationCeDataList.get(0).getSystem().equalsIgnoreCase("ENILIVE");
                                                Bundle ceData = new Bundle();
                                                ceData.putString("com.garsalio.mpay.SCREEN_ID", "gigya-leo-user-unification-login-v2");
                                                ceData.putBoolean("com.garsalio.mpay.IS_UNIFICATION_FLOW", true);
                                                ceData.putString("com.garsalio.mpay.SOCIAL_PROVIDER", socialProvider);
                                                ceData.putBoolean("com.garsalio.mpay.IS_UNIFICATION_SOCIAL_MAIL_WITH_ENILIVE_FLOW", isUnificationSocialMail);
                                                ceData.putString("com.garsalio.enilive.SAP_TOKEN", sapToken);
                                                ceData.putBoolean("IDP_UPGRADE_CE",upgradeCe);
                                                ceData.putBoolean("IS_PLENITUDE_MIGRATED", plenitudeMigrated);
                                                ceData.putBoolean("IS_UPGRADE_CE_RECONCILE_CF",upgradeCeReconcileCf);
                                                ceData.putBoolean("IS_ENJOY_SOCIAL_MIGRATED",screenId.equalsIgnoreCase("gigya-leo-social-unification-login-enjoy"));
                                                openCeSuccessActivity(ceData);
                                            }
                                        }
                                    } else {
                                        hideProgress();
                                       handleErrorResponse(null,"");
                                    }
                                }
                            });
                        }
                    });
                }
                // Called straight after the requests are started, without waiting for their
                // callbacks.
                super.onLogin(gigyaAccount);
            }

            @Override
            public void onCanceled() {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " OnCanceled");
                super.onCanceled();
            }

            @Override
            public void onSubmit(@NonNull GigyaPluginEvent event) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onSubmit");
                super.onSubmit(event);
            }

            @Override
            public void onBeforeSubmit(@NonNull GigyaPluginEvent event) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onBeforeSubmit");
                super.onBeforeSubmit(event);
            }

            // Acts only after a submit on the reset-password, create-password OTP or
            // post-unification after-OTP screens. It builds the next screen's extras, reads
            // errorCode from the JSON in the event's response, and moves on only when that code is
            // absent or "0". So {"errorCode":0} opens the success screen, while any non-zero code
            // keeps the user on the current screen.
            @Override
            public void onAfterSubmit(@NonNull GigyaPluginEvent event) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onAfterSubmit");
                Bundle data = new Bundle();
                if (BaseGigyaScreensetActivity.this.screenId != null) {
                    if (BaseGigyaScreensetActivity.this.screenId.equalsIgnoreCase("gigya-leo-reset-password-screen") || BaseGigyaScreensetActivity.this.screenId.equalsIgnoreCase("gigya-leo-create-pwd-otp-screen") || BaseGigyaScreensetActivity.this.screenId.equalsIgnoreCase("gigya-leo-post-uni-create-pwd-after-otp")) {
                        // The custom and migration flows continue to the custom create-password
                        // screen with the email and flow flags; everything else goes to the
                        // reset-password screen id.
                        if (createPasswordCustomFlow || migrationCeFlow) {
                            data.putString("com.garsalio.mpay.SCREEN_ID", "gigya-leo-create-pwd-otp-custom-screen");
                            data.putString("EMAIL", email);
                            data.putBoolean("com.garsalio.mpay.IS_MIGRATION_CE_FLOW", migrationCeFlow);
                            data.putBoolean("com.garsalio.mpay.IS_SELECT_EMAIL_FLOW",selectEmailFlow);
                        } else {
                            data.putString("com.garsalio.mpay.SCREEN_ID", "gigya-leo-reset-password-screen");
                        }

                        data.putBoolean("IDP_UPGRADE_CE", upgradeCe);
                        String errCode = null;
                        try {
                            String content = (String)event.getEventMap().get("response");
                            if (content!=null)
                             errCode = JsonParser.parseString(content).getAsJsonObject().get("errorCode").getAsString();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                        // A null response leaves errCode null, which is also treated as success,
                        // as is malformed JSON because the parse exception is only printed.
                        if ( errCode== null || errCode.equalsIgnoreCase("0")) {

                            openCeSuccessActivity(data);
                            finish();
                        }
                    }
                }
                // super.onAfterSubmit runs for every submit, whether or not this activity
                // navigated.
                super.onAfterSubmit(event);
            }

            @Override
            public void onBeforeValidation(@NonNull GigyaPluginEvent event) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onBeforeValidation");
                super.onBeforeValidation(event);
            }

            @Override
            public void onAfterValidation(@NonNull GigyaPluginEvent event) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onAfterValidation");
                super.onAfterValidation(event);
            }

            // Keeps screenId and the title in step with the screen-set. Leaving the
            // post-unification send-OTP screen always restores the toolbar and adopts the next
            // screen name as given, even null. Any other non-empty next screen that is not the
            // link-account or TFA screen is adopted, and it sets or clears the social flags. The
            // link-account and TFA screens only change the title and flags and keep the previous
            // screenId, so onLogin still routes by the screen shown before them.
            @Override
            public void onBeforeScreenLoad(@NonNull GigyaPluginEvent event) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onBeforeScreenLoad");
                String nextScreenName = (String) event.getEventMap().get("nextScreen");
                if (BaseGigyaScreensetActivity.this.screenId != null && BaseGigyaScreensetActivity.this.screenId.equalsIgnoreCase("gigya-leo-post-uni-create-pwd-send-otp")) {
                    initToolbar();
                    screenId = nextScreenName;
                    updateTitle();
                } else if (nextScreenName != null && !nextScreenName.isEmpty() && !nextScreenName.toLowerCase().contains("gigya-link-account-screen") && !nextScreenName.toLowerCase().contains("gigya-tfa-verification-screen")) {
                    screenId = nextScreenName;
                    if (screenId.equalsIgnoreCase("gigya-leo-social-login")) {
                        socialLoginActive = true;
                    }
                    else {
                        socialLoginActive = false;
                        socialLoginFlow = false;
                    }
                    updateTitle();

                } else {
                    if (nextScreenName != null && nextScreenName.toLowerCase().contains("gigya-link-account-screen")) {
                        linkAccountScreen = true;
                        // Checked against the previous screenId, which is still set because
                        // link-account screens never replace it.
                        if ( screenId != null && !screenId.isEmpty() && (screenId.equalsIgnoreCase(
                                "gigya-leo-social-unification-login-enjoy")
                                || screenId.equalsIgnoreCase(
                                        "gigya-leo-social-unification-login-enilive")) ){
                            plenitudeMigrated = true;
                        }
                        //link social profile
                        setTitleRes(R.string.link_social_profile);
                    } else if (nextScreenName != null && nextScreenName.toLowerCase().contains("gigya-tfa-verification-screen")) {
                        //verify account
                        setTitleRes(R.string.verify_account);
                    }

                }
                super.onBeforeScreenLoad(event);
            }

            @Override
            public void onAfterScreenLoad(@NonNull GigyaPluginEvent event) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onAfterScreenLoad");
                super.onAfterScreenLoad(event);
            }

            @Override
            public void onLogout() {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onLogout");
                super.onLogout();
            }

            // Only logs; unlike the other overrides it does not call super.
            @Override
            public void onHide(@NonNull GigyaPluginEvent event, String container) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onHide");
            }

            @Override
            public void onConnectionAdded() {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onConnectionAdded");
                super.onConnectionAdded();
            }

            @Override
            public void onConnectionRemoved() {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onConnectionAdded");
                super.onConnectionRemoved();
            }

            @Override
            public void onFieldChanged(@NonNull GigyaPluginEvent event) {
                Log.logDebugTagged(logTag,"mScreenID-> " + BaseGigyaScreensetActivity.this.screenId + " onFieldChanged");
                super.onFieldChanged(event);
            }


            // Calls super first, then only logs the response, errorCode and errorMessage from the
            // event map; no navigation or error dialog follows here.
            @Override
            public void onError(GigyaPluginEvent event) {
                super.onError(event);
                Log.logDebugTagged(logTag,"response-> " + event.getEventMap().get("response"));
                Log.logDebugTagged(logTag,"errorCode-> " + event.getEventMap().get("errorCode"));
                Log.logDebugTagged(logTag,"errorMessage-> " + event.getEventMap().get("errorMessage"));
            }
        });


        replaceFragment(screenSetFragment, R.id.activity_base_screenset_fragment_container);
    }

    /**
     * Takes the screen-set off the screen.
     */
    private void closeScreen() {
        // Every caller here follows this call with finish().
        getSupportFragmentManager().beginTransaction().remove(screenSetFragment).commit();
    }

    /**
     * Returns RESULT_OK to the launching activity, with the email, provider and token under the
     * same extra keys that this activity reads. Here provider is the normalised loginProvider,
     * which is null for a site login.
     */
    public void finishWithLogin(String sapToken, String email, String socialProvider) {
        closeScreen();
        Intent data = new Intent(this, SingleCustomerLoginActivity.class);
        data.putExtra("EMAIL", email);
        data.putExtra("com.garsalio.mpay.SOCIAL_PROVIDER", socialProvider);
        data.putExtra("com.garsalio.enilive.SAP_TOKEN", sapToken);
        setResult(Activity.RESULT_OK, data);
        finish();

    }

    /**
     * Like finishWithLogin, but only the token is returned.
     */
    public void finishWithMigration(String sapToken) {
        closeScreen();
        Intent data = new Intent(this, SingleCustomerMigrationActivity.class);
        data.putExtra("com.garsalio.enilive.SAP_TOKEN", sapToken);
        setResult(Activity.RESULT_OK, data);
        finish();

    }

    /**
     * Stores socialEmail as the session key before the request is sent, then sends the social
     * type, the access token and the stored push token. SocialAuthCallback keeps the social type
     * and token so it can save them into the session on success.
     */
    public void postSocialAuthentication(String social, String accessToken, final String socialEmail) {
        putBlueKaiData("user_action", "login");

        SessionManager.getInstance().setSessionKey(socialEmail);

        PostSocialAuthenticationRequest socialAuthRequest = new PostSocialAuthenticationRequest();
        socialAuthRequest.getBody().setSocial(social);
        socialAuthRequest.getBody().setAccessToken(accessToken);
        socialAuthRequest.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
        getHelper().postSocialAuthentication(socialAuthRequest, new SocialAuthCallback(social, accessToken));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item is handled here; any other item falls through to super.
        if (item.getItemId() == R.id.menu_close_close) {
            // On the create-password OTP screens, closing asks for confirmation first. The
            // positive button does nothing else, while the negative one removes the screen-set and
            // finishes.
            if (screenId != null && (screenId.equalsIgnoreCase("gigya-leo-create-pwd-verify-otp")
                    || screenId.equalsIgnoreCase("gigya-leo-create-pwd-otp-screen")
                    || screenId.equalsIgnoreCase("gigya-leo-post-uni-create-pwd-verify-otp")
                    || screenId.equalsIgnoreCase("gigya-leo-post-uni-create-pwd-after-otp"))) {
                showMessageDialog(R.drawable.ic_circular_warning_yellow,
                        getString(R.string.stop_password_creation_question_title),
                        getString(R.string.stop_password_creation_subtitle),
                        getString(R.string.go_on_creation).toUpperCase(),
                        getString(R.string.want_stop).toUpperCase(),
                        new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        closeScreen();
                        finish();
                        return true;
                    }
                });
            } else if (!socialLoginFlow && !socialLoginActive || !linkAccountScreen || plenitudeMigrated) {
                closeScreen();
                finish();
            } else {
                // leaving while a social account is being linked asks for confirmation
                showMessageDialog(R.drawable.ic_circular_warning_yellow,
                        getString(R.string.stop_link_social_account_question_title),
                        getString(R.string.stop_link_social_account_subtitle),
                        getString(R.string.go_on_linking).toUpperCase(),
                        getString(R.string.want_stop).toUpperCase(),
                        new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        closeScreen();
                        finish();
                        return true;
                    }
                });
            }
            // Returning true marks the close item as handled on every path above, including the
            // ones that only show a dialog.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Handles the backend reply for postSocialAuthentication. It shows progress when the request
     * is queued, passes results and errors to the activity's handleErrorResponse, and sets up the
     * session on success.
     */
    public class SocialAuthCallback extends ResponseListener<AuthenticationSocialResponse> {
        private final String social, accessToken;

        public SocialAuthCallback(String social, String accessToken) {
            this.social = social;
            this.accessToken = accessToken;
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(AuthenticationSocialResponse result, String error) {
            handleErrorResponse(result, error);
        }

        /**
         * Marks the user as a SAP user rather than an IDP user and stores the user data with the
         * ticket and loyalty session ids. It then saves the social credentials and turns on
         * autologin, all before routeByUserStatus is called and the activity finishes.
         */
        @Override
        public void onSuccess(AuthenticationSocialResponse authenticationSocialResponse) {
            UserData userData = authenticationSocialResponse.getBody().getUserData();

            SessionManager.getInstance().setIdpUser(false);
            SessionManager.getInstance().setSapUser(true);

            putBlueKaiData("user_action", "login_completed");

            SessionManager.getInstance().setUserSession(userData, authenticationSocialResponse.getBody().getTicketID(), authenticationSocialResponse.getBody().getLoyaltySessionID());
            SessionManager.getInstance().setSocialLogin(social, accessToken);

            AppSession.getInstance().setAutologin(true);

            Bundle bundle = new Bundle();
            // The list is added only when non-null, so the next screen may find this key absent.
            if (authenticationSocialResponse.getBody().getNotEditableFieldList() != null)
                bundle.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST", (Serializable) authenticationSocialResponse.getBody().getNotEditableFieldList());
            routeByUserStatus(bundle);
            finish();
        }

        /**
         * Lets the shared response handling hide the progress indicator that this activity showed.
         */
        @Override
        public void hideProgress() {
            BaseGigyaScreensetActivity.this.hideProgress();
        }
    }
}
