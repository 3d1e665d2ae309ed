package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

/**
 * Stand-in for the Gigya SDK's sign-in callback (see Gigya): the account, or an error.
 */
public abstract class GigyaLoginCallback<T> {

    public abstract void onSuccess(T account);

    public abstract void onError(GigyaError error);
}
