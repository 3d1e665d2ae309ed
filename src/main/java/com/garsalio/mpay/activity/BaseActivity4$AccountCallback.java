package com.garsalio.mpay.activity;

import app.session.SessionManager;

import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.network.GigyaError;

import account.UserAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * Callback for the account lookup. It carries sessionExpiration and finishAfter through to the JWT
 * step that follows.
 */
class BaseActivity4$AccountCallback extends GigyaCallback<UserAccount> {
    final BaseActivity4 activity;
    final int sessionExpiration;
    final boolean finishAfter;

    BaseActivity4$AccountCallback(BaseActivity4 activity, int sessionExpiration, boolean finishAfter) {
        this.activity = activity;
        this.sessionExpiration = sessionExpiration;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onSuccess(UserAccount account) {
        // A null account ends the flow here: no request is sent and no error is shown.
        if (account != null) {
            // prepare PARAMS object
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("siteUID", account.getUID());
            params.put("UIDSig", account.getUIDSignature());
            params.put("UIDTimestamp", account.getSignatureTimestamp());
            params.put("sessionExpiration", sessionExpiration);
            SessionManager.getInstance().getGigya().send("accounts.getJWT", new HashMap<String, Object>(), new BaseActivity4$AccountCallback$JwtRefreshCallback(this));
        }
    }

    @Override
    public void onError(GigyaError error) {
        // Progress is hidden before the retry error is shown.
        activity.hideProgress();
        Log.logDebug("REFRESH TOKEN SAP ERROR: getAccount");
        activity.showSystemErrorWithRetry(false);
    }
}
