/*
 * Request for the "createGooglePayRefuelTransaction" operation, carrying one RefuelPaymentData
 * under "refuelPaymentData".
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.RefuelPaymentData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

/**
 * Make payment through Google Pay
 */
public class CreateGooglePayRefuelTransactionRequest extends RestRequest<CreateGooglePayRefuelTransactionRequest.RequestBody> {

    /**
     * The operation name passed to RestRequest is the only difference from the PayPal and plain
     * refuel requests, whose bodies have the same key and type.
     */
    public CreateGooglePayRefuelTransactionRequest() {
        super("createGooglePayRefuelTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * Null until setRefuelPaymentData is called.
         */
        @SerializedName("refuelPaymentData")
        private RefuelPaymentData refuelPaymentData;

        public RefuelPaymentData getRefuelPaymentData() {
            return refuelPaymentData;
        }

        public void setRefuelPaymentData(RefuelPaymentData refuelPaymentData) {
            this.refuelPaymentData = refuelPaymentData;
        }
    }
}
