package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Adds a fleet card as a payment method, checking it first when verify is set.
 * Sent as "insertMulticard" to the v3/UserJson servlet.
 */
public class InsertMulticardRequest extends RestRequest<InsertMulticardRequest.RequestBody> {

    public InsertMulticardRequest() {
        super("insertMulticard", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("verify")
        private boolean verify;

        public void setVerify(boolean verify) {
            this.verify = verify;
        }
    }
}
