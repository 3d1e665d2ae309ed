/*
 * Request for the "createPaypalRefuelTransaction" operation, carrying one RefuelPaymentData under
 * "refuelPaymentData".
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.RefuelPaymentData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

/**
 * Make payment through PayPal
 */
public class CreatePayPalRefuelTransactionRequest extends RestRequest<CreatePayPalRefuelTransactionRequest.RequestBody> {

    /**
     * The operation string spells "Paypal" with a lower-case p, unlike the class name. The string
     * is passed to RestRequest exactly as written.
     */
    public CreatePayPalRefuelTransactionRequest() {
        super("createPaypalRefuelTransaction", false);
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
