package com.gigya.android.sdk;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, which is not served here. A plain
 * local replacement with only the members the app calls: it holds the signed-in account, answers
 * getAccount and accounts.getJWT from it, and fails both when nobody is signed in.
 */
public class Gigya<T extends GigyaAccount> {

    protected T account;

    public void getAccount(boolean invalidateCache, GigyaCallback<T> callback) {
        if (account == null) callback.onError(GigyaError.noSession());
        else callback.onSuccess(account);
    }

    public void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        if (account == null) {
            callback.onError(GigyaError.noSession());
            return;
        }
        Map<String, Object> body = new HashMap<>();
        if ("accounts.getJWT".equals(api)) body.put("id_token", account.getUID() + "." + UUID.randomUUID());
        callback.onSuccess(new GigyaApiResponse(0, body));
    }

    public void logout() {
        account = null;
    }
}
