/*
 * Request for the "createRefuelTransaction" operation. Its body is one RefuelPaymentData under
 * "refuelPaymentData", the same shape used by the Google Pay and PayPal refuel requests.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.RefuelPaymentData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class CreateRefuelTransactionRequest extends RestRequest<CreateRefuelTransactionRequest.RequestBody> {

    /**
     * The body exists from construction, so getRefuelPaymentData returns null until a value is set
     * rather than failing.
     */
    public CreateRefuelTransactionRequest() {
        super("createRefuelTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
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
