package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;

import app.gigya.GigyaAccount;
import app.session.SessionManager;
import app.session2.AppSession;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Constants2;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import it.reply.loyalty.card.sdk.LoyaltySdkInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The part of the base that talks to the account provider and to the loyalty card SDK: the
 * account refresh that opens the loyalty page with a fresh token, and the Multicard payment
 * authorization once the user data is fresh.
 */
public abstract class BaseActivity4 extends BaseFlowActivity {

    public static LoyaltySdkInterface getLoyaltySdk(Activity activity) {
        return LoyaltySdkInterface.Factory.getInstance();
    }

    /**
     * Refreshes the provider account and its token, then opens the loyalty page; finishAfter
     * closes this screen once the page is open.
     */
    public void refreshAccount(boolean finishAfter) {
        showProgressIndicator();
        SessionManager.getInstance().getGigya().getAccount(true, new AccountCallback(this, 0, finishAfter));
    }

    /**
     * Authorizes a Multicard payment of amount with the card's SDK once the user data is fresh;
     * the result comes back to launcher.
     */
    public void startPaymentInit(int amount, PaymentMethod method, String reference, ActivityResultLauncher<Intent> launcher) {
        refreshUserData(new McCardAuthorizeCallback(this, SessionManager.getInstance(), method, amount, reference, launcher), false);
    }

    public void checkMcCardStatus(int amount, PaymentMethod method, boolean showProgress, String reference, boolean retry, ActivityResultLauncher<Intent> launcher) {
        if (showProgress) {
            showProgressIndicator();
        }
        startPaymentInit(amount, method, reference, launcher);
    }

    /**
     * Callback for the account lookup. It carries sessionExpiration and finishAfter through to the JWT
     * step that follows.
     */
    static class AccountCallback extends GigyaCallback<GigyaAccount> {
        final BaseActivity4 activity;
        final int sessionExpiration;
        final boolean finishAfter;

        AccountCallback(BaseActivity4 activity, int sessionExpiration, boolean finishAfter) {
            this.activity = activity;
            this.sessionExpiration = sessionExpiration;
            this.finishAfter = finishAfter;
        }

        @Override
        public void onSuccess(GigyaAccount account) {
            // A null account ends the flow here: no request is sent and no error is shown.
            if (account != null) {
                // prepare PARAMS object
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("siteUID", account.getUID());
                params.put("UIDSig", account.getUIDSignature());
                params.put("UIDTimestamp", account.getSignatureTimestamp());
                params.put("sessionExpiration", sessionExpiration);
                SessionManager.getInstance().getGigya().send("accounts.getJWT", new HashMap<String, Object>(), new JwtRefreshCallback(this));
            }
        }

        @Override
        public void onError(GigyaError error) {
            // Progress is hidden before the retry error is shown.
            activity.hideProgress();
            Log.logDebug("REFRESH TOKEN SAP ERROR: getAccount");
            activity.showSystemErrorWithRetry(false);
        }

        /**
         * Handles the accounts.getJWT result. Both outcomes open the loyalty page when its URL is
         * configured, and otherwise show the retry error.
         */
        static class JwtRefreshCallback extends GigyaCallback<GigyaApiResponse> {
            final AccountCallback accountCallback;

            JwtRefreshCallback(AccountCallback accountCallback) {
                this.accountCallback = accountCallback;
            }

            @Override
            public void onError(GigyaError error) {
                accountCallback.activity.hideProgress();
                Log.logDebug("REFRESH TOKEN SAP ERROR: getJWT");
                // The page is used only when settings, static page and URL are all present and the URL is
                // non-empty. On error, the page opens without a token.
                if (AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getStaticPage() != null &&
                        AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl() != null &&
                        !AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl().isEmpty()) {
                    String uri = AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl();
                    accountCallback.activity.openWebPage(uri, null, true, false, true, false);
                    // The activity is finished only after the page has been opened, and only when
                    // finishAfter was requested.
                    if (accountCallback.finishAfter) {
                        accountCallback.activity.finish();
                    }
                    return;
                } else {
                    accountCallback.activity.showSystemErrorWithRetry(false);
                }
            }

            @Override
            public void onSuccess(GigyaApiResponse response) {
                Log.logDebug("REFRESH TOKEN SAP SUCCESSFUL");
                // Progress is hidden before branching, so both outcomes clear it.
                accountCallback.activity.hideProgress();
                // The id_token value is cast straight to String.
                String token = (String) response.asMap().get("id_token");

                // The token is stored as the SAP social login only when it is non-null and non-empty.
                if (token != null && !token.isEmpty()) {
                    SessionManager.getInstance().setSocialLogin(Constants2.loginSap, token);
                }

                if (AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getStaticPage() != null &&
                        AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl() != null &&
                        !AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl().isEmpty()) {
                    // The token is appended directly with no separator, so the configured URL must end
                    // exactly where the token belongs.
                    String uri = AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl() + token;
                    accountCallback.activity.openWebPage(uri, null, true, false, true, false);
                    if (accountCallback.finishAfter) {
                        accountCallback.activity.finish();
                    }
                    return;
                } else {
                    accountCallback.activity.showSystemErrorWithRetry(false);
                }
            }
        }
    }

    /**
     * Starts the card authorization once user data arrives, using the amount, reference and payment
     * method captured when this callback was built.
     */
    static class McCardAuthorizeCallback implements UserDataListener {
        final BaseActivity4 outer;
        final SessionManager session;
        final PaymentMethod method;
        final int amount;
        final String reference;
        final ActivityResultLauncher<Intent> launcher;

        McCardAuthorizeCallback(BaseActivity4 outer, SessionManager session, PaymentMethod method, int amount, String reference, ActivityResultLauncher<Intent> launcher) {
            this.outer = outer;
            this.session = session;
            this.method = method;
            this.amount = amount;
            this.reference = reference;
            this.launcher = launcher;
        }

        @Override
        public void onUserData(UserData userData) {
            // Nothing happens below STARTED. The authorization is dropped rather than started from a
            // stopped screen.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                try {
                    // The currency is always "EUR" and the DPAN is trimmed. The fiscal code comes from
                    // the session, not from the userData argument. An IllegalStateException is only
                    // logged.
                    BaseActivity4.getLoyaltySdk(outer).doMcCardAuthorize(
                            outer,
                            session.getLoyaltyTicket(),
                            method.getDpan().trim(),
                            amount,
                            "EUR",
                            session.getUserData().getFiscalCode(),
                            reference,
                            launcher);
                } catch (IllegalStateException e) {
                    Log.logDebugTagged("BaseCommon", "Launcher non disponibile");
                }
            }
        }
    }
}
