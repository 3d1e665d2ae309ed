// Part of the Google Pay stand-in (play-services-wallet, not served; see ../AutoResolveHelper): the
// outcome of a wallet task handed back to an activity result callback.
package com.google.android.gms.wallet.contract;

import com.google.android.gms.common.api.Status;

/** A wallet task's result, or null, with the status it ended with. */
public class ApiTaskResult<T> {
    private final T result;
    private final Status status;

    public ApiTaskResult(T result, Status status) {
        this.result = result;
        this.status = status;
    }

    public T getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }
}
