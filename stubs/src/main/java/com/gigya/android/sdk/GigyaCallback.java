package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

/**
 * Stand-in for the Gigya SDK's callback (see Gigya): one success or one error per call.
 */
public abstract class GigyaCallback<T> {

    public abstract void onSuccess(T obj);

    public abstract void onError(GigyaError error);
}
