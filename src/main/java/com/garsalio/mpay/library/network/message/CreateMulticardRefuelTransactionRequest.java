/*
 * Request for the "createMulticardRefuelTransaction" operation, carrying one RefuelPaymentData.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.RefuelPaymentData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

/**
 * Make payment through MultiCard
 */
public class CreateMulticardRefuelTransactionRequest extends RestRequest<CreateMulticardRefuelTransactionRequest.RequestBody> {

    public CreateMulticardRefuelTransactionRequest() {
        super("createMulticardRefuelTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * This uses the same RefuelPaymentData type as the other refuel requests, but it is
         * written under "multicardRefuelPaymentData" rather than "refuelPaymentData". The
         * annotation sets this key, not the Java field name.
         */
        @SerializedName("multicardRefuelPaymentData")
        private RefuelPaymentData refuelPaymentData;

        public RefuelPaymentData getRefuelPaymentData() {
            return refuelPaymentData;
        }

        public void setRefuelPaymentData(RefuelPaymentData refuelPaymentData) {
            this.refuelPaymentData = refuelPaymentData;
        }
    }
}
