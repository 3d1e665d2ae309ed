package com.garsalio.mpay.activity;

import app.session.SessionManager;
import config.AppSession;

import com.garsalio.mpay.library.util.Constants2;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

/**
 * Handles the accounts.getJWT result. Both outcomes open the loyalty page when its URL is
 * configured, and otherwise show the retry error.
 */
class BaseActivity4$AccountCallback$JwtRefreshCallback extends GigyaCallback<GigyaApiResponse> {
    final BaseActivity4$AccountCallback accountCallback;

    BaseActivity4$AccountCallback$JwtRefreshCallback(BaseActivity4$AccountCallback accountCallback) {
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
