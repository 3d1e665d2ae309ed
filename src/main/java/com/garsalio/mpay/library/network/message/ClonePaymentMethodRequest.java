package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Copies the user's payment methods from another service, or skips the copy.
 * Sent as "clonePaymentMethod" to the v3/UserJson servlet.
 */
public class ClonePaymentMethodRequest extends RestRequest<ClonePaymentMethodRequest.RequestBody> {

    public ClonePaymentMethodRequest() {
        super("clonePaymentMethod", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("skip")
        private boolean skip;

        public void setSkip(boolean skip) {
            this.skip = skip;
        }
    }
}
