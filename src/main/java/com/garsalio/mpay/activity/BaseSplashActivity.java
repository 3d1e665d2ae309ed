/*
 * Splash screen gate that routes the user only after three independent signals have all arrived:
 * the splash delay, the tag manager container load or its timeout, and a usable application
 * settings response. Each signal sets its flag and calls navigateFromIntent, which returns early
 * until all three are set. It then runs device-integrity checks and picks one destination from the
 * launching intent's data string or extras, falling back to a session-based route. onResume starts
 * the container and settings loads while settings are not yet loaded, and a failed settings call
 * offers a retry that restarts both loads. onStart clears the session once when the stored session
 * version is not clienteUnico.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.garsalio.mpay.library.network.message.model.AppLink;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.AppConfig;
import com.garsalio.mpay.utility.TagManagerHolder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import app.session2.AppSession;
import app.network.ResponseListener;
import security.RootDetector;
import app.session.SessionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

public abstract class BaseSplashActivity extends BaseEmporiumActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Serves both as the minimum splash time and as the timeout for the container load callback.
     */
    private static int SPLASH_DELAY_MS = 2_000;

    private Bundle intentExtras;
    /**
     * Readiness flags for navigateFromIntent; all three must be true before any routing happens.
     */
    private boolean splashTimerElapsed = false;
    private boolean settingsLoaded = false;
    /**
     * Set on the first check so the email-verification return is examined only once per instance,
     * even when loadContainerAndSettings runs again on resume or retry.
     */
    private boolean emailVerificationHandled = false;
    private boolean containerLoaded = false;

    @Override
    protected String getScreenTitle() {
        return "Init";
    }

    @Override
    public void onAgiNotificationStateChanged() {
        if (SessionManager.getInstance().isRegistered()) {
            Log.logDebug("CHANGE AGI NOTIFICATION STATE: TRUE");
            return;
        }
        Log.logDebug("CHANGE AGI NOTIFICATION STATE: FALSE");
    }

    private void routeLoggedInUser() {
        // Registered users route by state; an unregistered user with an expired session gets a
        // reset session and the single-customer login; anyone else sees onboarding.
        if (SessionManager.getInstance().isRegistered()) {
            routeByState(intentExtras);
        } else if (AppSession.getInstance().isSessionExpired()) {
            if (SessionManager.getInstance().isRegistered())
                routeByState(intentExtras);
            else {
                AppSession.getInstance().resetSession();
                openSingleCustomerLogin(intentExtras);
            }
        } else {
            launchOnboarding();
        }
    }

    // Routes only once settings, splash delay and tag container are all ready
    private void navigateFromIntent() {
        if (!settingsLoaded || !splashTimerElapsed || !containerLoaded) {
            return;
        }
        // Integrity checks run in this order, and any check that blocks shows a close-app dialog
        // and stops routing; shouldSkipDeepLink returns false, so it never stops it.
        if (blockIfSecurityDevice())
            return;
        if (shouldSkipDeepLink())
            return;
        if (blockIfUnsafeDevice())
            return;
        if (blockIfRootedDevice())
            return;

        // The branches below are tried in order and the first match wins, so a data string with
        // the prima scheme takes priority over extras such as news_id.
        if (getIntent().getDataString() != null && getIntent().getDataString().contains(AppConfig.primaScheme)) {

            String token = getIntent().getDataString();

            // An empty Intent is used only to build a Bundle through putExtra, which routeByState
            // receives from getExtras.
            Intent intent = new Intent();
            intent.putExtra("AGI_DEEPLINK", token);
            routeByState(intent.getExtras());
            finish();
        } else if (getIntent().getDataString() != null && getIntent().getDataString().startsWith(AppConfig.resetPasswordUrl) && !SessionManager.getInstance().isRegistered()) {

            String URL = getIntent().getDataString().substring(AppConfig.resetPasswordUrl.length());

            Intent i = new Intent(this, WebContentActivity.class);
            i.putExtra("com.garsalio.mpay.WEBCONTENT_URL", URL);
            i.putExtra("com.garsalio.mpay.PAGE_TITLE", getString(it.evroza.xpay.R.string.app_name));
            i.putExtra("com.garsalio.mpay.SHOW_CLOSE", true);
            i.putExtra("IS_IDP_FLOW", true);
            // CLEAR_TOP finishes the activities above an existing WebContentActivity in the task
            // instead of stacking a second one.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(i);
            finish();
        } else if (getIntent().hasExtra("news_id")) {
            //gestisco comunicazione notifica news
            Intent intent = new Intent();
            intent.putExtra("news_id", getIntent().getSerializableExtra("news_id"));

            routeByState(intent.getExtras());
            finish();
        } else if (getIntent().getSerializableExtra("appLink") != null && getIntent().getSerializableExtra("type") != null) {

            Intent intent = new Intent();
            AppLink appLink = (AppLink) getIntent().getSerializableExtra("appLink");
            NotificationMessage.Type type = (NotificationMessage.Type) getIntent().getSerializableExtra("type");
            // type is non-null here because of the check above, so the switch cannot throw. Each
            // known type is copied along with its appLink, and a type outside these three still
            // gets the appLink from the line after the switch but no type extra.
            switch (type) {
                case OPEN_DIRECT:
                    intent.putExtra("type", NotificationMessage.Type.OPEN_DIRECT);
                    intent.putExtra("appLink", appLink);
                    break;
                case CLOUD_PAGE:
                    intent.putExtra("type", NotificationMessage.Type.CLOUD_PAGE);
                    intent.putExtra("appLink", appLink);
                    break;
                case OTHER:
                    intent.putExtra("type", NotificationMessage.Type.OTHER);
                    intent.putExtra("appLink", appLink);
                    break;
            }
            intent.putExtra("appLink", appLink);

            routeByState(intent.getExtras());
            finish();
        } else if (getIntent().hasExtra("APP_SECTION")) {
            Intent intent = new Intent();
            // APP_SECTION is forwarded under OPEN_SECTION_DEEPLINK, the same key the open-section
            // URL branch below uses for its data string.
            intent.putExtra("OPEN_SECTION_DEEPLINK", getIntent().getSerializableExtra("APP_SECTION"));
            routeByState(intent.getExtras());
            finish();
        } else if (getIntent().getDataString() != null && getIntent().getDataString().contains(AppConfig.openSectionUrl) && SessionManager.getInstance().isRegistered()) {

            Intent intent = new Intent();
            intent.putExtra("OPEN_SECTION_DEEPLINK", getIntent().getDataString());
            routeByState(intent.getExtras());
            finish();
        } else if (hasAllPaymentExtras(getIntent())) {
            // Payment extras are forwarded unchanged, and unlike the other routed branches this
            // one leaves the splash activity running.
            routeByState(getIntent().getExtras());

        } else {
            routeLoggedInUser();
        }
    }

    private boolean blockIfSecurityDevice() {
        // The dialog has no positive label and a close-app negative button that finishes the
        // activity; returning true keeps navigateFromIntent from routing.
        if (AppUtils.isDeviceSecurityCompromised()) {
            MessageDialog.ButtonCallback parkingCallback = new MessageDialog.ButtonCallback() {

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    finish();
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    return true;
                }
            };

            showAlertDialog(R.drawable.alert_info, getString(R.string.security_device_dialog_text), null, getString(R.string.close_app), parkingCallback);
            return true;
        }
        return false;
    }

    private boolean blockIfUnsafeDevice() {
        // Detecting any one of a debugger, an emulator or a hook blocks the app with the same
        // dialog as the security check.
        boolean blocked = AppUtils.isDebuggerDetected() || AppUtils.isEmulatorDetected() || AppUtils.isHookDetected();
        if (!blocked) {
            return false;
        }
        MessageDialog.ButtonCallback parkingCallback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                finish();
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                return true;
            }
        };

        showAlertDialog(R.drawable.alert_info, getString(R.string.security_device_dialog_text), null, getString(R.string.close_app), parkingCallback);
        return true;
    }

    private boolean shouldSkipDeepLink() {
        return false;
    }

    private boolean handleEmailVerificationReturn() {
        // The flag is set before the early returns, so a missing data string still counts as
        // handled.
        emailVerificationHandled = true;
        if (getIntent() == null || getIntent().getDataString() == null) {
            return false;
        }
        try {
            // The data string is URL-decoded as UTF-8 and its host is read as the request type;
            // Java always supports UTF-8, so the catch only logs.
            String returnURL = URLDecoder.decode(getIntent().getDataString(), "UTF-8");
            Uri returnURI = Uri.parse(returnURL);
            String requestType;
            requestType = returnURI.getHost();

            Log.logDebug("RETURN URL DECODED: " + returnURL);
            Log.logDebug("RETURN URL REQUEST TYPE: " + requestType);

            // A verification return with a stored username and password fetches settings directly
            // and returns true, which makes loadContainerAndSettings skip its logout check and
            // second fetch.
            if (requestType != null && requestType.equals("email_verification") && SessionManager.getInstance().getUsername() != null && SessionManager.getInstance().getPassword() != null) {
                fetchApplicationSettings();
                return true;
            }
        } catch (UnsupportedEncodingException ude) {
            Log.logException(ude);
        }
        return false;
    }

    private boolean blockIfRootedDevice() {
        RootDetector rootDetector = new RootDetector(this);

        if (rootDetector.isRooted()) {
            MessageDialog.ButtonCallback parkingCallback = new MessageDialog.ButtonCallback() {

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    finish();
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    return true;
                }
            };

            showAlertDialog(R.drawable.alert_info, getString(R.string.root_device_dialog_text), null, getString(R.string.close_app), parkingCallback);
            return true;
        }
        return false;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reruns the splash setup with its own delay callback; unlike onCreate, it
        // does not start AppsFlyer.
        setContentView(R.layout.activity_splashscreen);

        registerDeepLinkListener();

        // The Handler binds to the calling thread's looper, here the main thread, so the delay
        // callback runs on the UI thread.
        new Handler().postDelayed(this::onSplashIntentDelayElapsed, SPLASH_DELAY_MS);

        AppSession.getInstance().setShowAvatar(false);
        AppSession.getInstance().setPromoRequested(false);
        AppSession.getInstance().setBiometricsEnabled(false);

        setupAppStart();

        putBlueKaiData("appversion", SessionManager.getInstance().getVersionName());
    }

    /**
     * Subclass hook, run from both onCreate and onNewIntent after the session display flags are
     * reset.
     */
    protected abstract void setupAppStart();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        registerDeepLinkListener();

        new Handler().postDelayed(this::onSplashDelayElapsed, SPLASH_DELAY_MS);

        AppSession.getInstance().setShowAvatar(false);
        AppSession.getInstance().setPromoRequested(false);
        AppSession.getInstance().setBiometricsEnabled(false);

        setupAppStart();
        putBlueKaiData("appversion", SessionManager.getInstance().getVersionName());
        AppsFlyerLib.getInstance().start(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while settings are missing, so resuming after a successful load does not
        // fetch again.
        if (!settingsLoaded) {
            loadContainerAndSettings();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any stored session version other than clienteUnico, including none, resets the session
        // and logs out once, then stores clienteUnico so later starts skip this.
        if (AppSession.getInstance().getSessionVersion() != null && !AppSession.getInstance().getSessionVersion().isEmpty() && AppSession.getInstance().getSessionVersion().equals("clienteUnico")) {
            return;
        }
        AppSession.getInstance().resetSession();
        SessionManager.getInstance().logout("CLIENTE_UNICO_VERSION");
        AppSession.getInstance().setSessionVersion("clienteUnico");
    }

    public void fetchApplicationSettings() {
        RetrieveApplicationSettingsRequest request = new RetrieveApplicationSettingsRequest();
        getHelper().retrieveApplicationSettings(request, new ApplicationSettingsCallback());
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    private void loadContainerAndSettings() {

        // The result callback fires either when the container loads or when SPLASH_DELAY_MS
        // passes, so a slow load holds back the container flag for at most that delay.
        TagManager.getInstance(this).loadContainerPreferNonDefault("GTM-XXXXXXX", R.raw.defaultcontainer_json)
                .setResultCallback(this::onContainerLoaded, SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);

        // Checked before the logout below, so a verification return keeps the stored credentials
        // it needs.
        if (!emailVerificationHandled) {
            boolean emailVerificationStarted = handleEmailVerificationReturn();
            if (emailVerificationStarted) {
                return;
            }
        }

        // Stored login is kept only when autologin is on and the user is registered; otherwise the
        // session is logged out before settings are fetched.
        if (!AppSession.getInstance().isAutologin() || !SessionManager.getInstance().isRegistered()) {
            SessionManager.getInstance().logout("CHECK_IS_LOGGED_IN");
        }

        // LOAD LATEST APPLICATION SETTINGS
        fetchApplicationSettings();
    }

    private void onContainerLoaded(final ContainerHolder containerHolder) {
        // The holder is stored whatever its status, and a failed load still counts as loaded, so
        // routing is not held back.
        TagManagerHolder.setContainerHolder(containerHolder);

        if (!containerHolder.getStatus().isSuccess()) {
            containerLoaded = true;
            navigateFromIntent();
            return;
        }

        containerLoaded = true;
        navigateFromIntent();
    }

    private void onSplashDelayElapsed() {
        // Sets the splash-delay flag and tries to route; onSplashIntentDelayElapsed below does the
        // same for the onNewIntent timer.
        splashTimerElapsed = true;

        navigateFromIntent();
    }

    private void onSplashIntentDelayElapsed() {
        splashTimerElapsed = true;

        navigateFromIntent();
    }

    private void showRetryDialog(final String message) {
        MessageDialog.ButtonCallback retryCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                // Retry clears settingsLoaded and repeats both loads; emailVerificationHandled
                // stays set, so the verification return is not checked again.
                settingsLoaded = false;
                loadContainerAndSettings();
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                finish();
                return true;
            }
        };

        showAlertDialog(R.drawable.alert_error, message, getString(R.string.splash_retry), getString(R.string.close), retryCallback);
    }

    public class ApplicationSettingsCallback extends ResponseListener<RetrieveApplicationSettingsResponse> {
        @Override
        public void onRequestQueued() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void deliverResult(RetrieveApplicationSettingsResponse response, String errorCode) {
            // With no response or status, a 400 connection error or a 500 internal error still
            // lets routing go ahead if the app version is supported. A 417 opens the block screen,
            // and any other code offers a retry.
            if (response == null || response.getStatus() == null) {
                if (errorCode != null && (errorCode.equals("CONNECTION_ERROR_400") || errorCode.equals("INT_ERR_500"))) {
                    if (isAppVersionSupported()) {
                        settingsLoaded = true;

                        navigateFromIntent();
                    }
                } else if (errorCode != null && errorCode.equals("USER_AUTH_417")) {
                    openBlockAppActivity();
                } else {
                    showRetryDialog(getString(R.string.splash_authentication_error));
                }
            } else {
                if (errorCode != null && errorCode.equals("INT_ERR_300")) {
                    // INT_ERR_300 routes by user status directly, without waiting for the other
                    // readiness flags; USER_AUTH_309 restarts both loads.
                    routeByUserStatus(null);
                } else if (errorCode != null && errorCode.equals("USER_AUTH_309")) {
                    settingsLoaded = false;
                    loadContainerAndSettings();
                } else {
                    showRetryDialog(getString(R.string.splash_authentication_error));
                }
            }
        }

        @Override
        public void onSuccess(RetrieveApplicationSettingsResponse response) {
            // The body is stored even when null; the public key is saved only when the body has a
            // security section.
            AppSession.getInstance().setApplicationSettings(response.getBody());
            if (response.getBody() != null) {
                if (response.getBody().getSecurity() != null)
                    SessionManager.getInstance().setPublicKey(response.getBody().getSecurity().getPublicKey());
            }

            // An unsupported app version leaves settingsLoaded false, so navigateFromIntent is not
            // reached from here.
            if (isAppVersionSupported()) {
                settingsLoaded = true;

                navigateFromIntent();
            }
        }
    }
}
