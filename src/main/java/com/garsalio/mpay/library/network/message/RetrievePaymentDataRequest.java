package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks for the data the payment page needs to add a payment method.
 * Sent as "retrievePaymentData" to the v3/UserJson servlet.
 */
public class RetrievePaymentDataRequest extends RestRequest<RetrievePaymentDataRequest.RequestBody> {

    public RetrievePaymentDataRequest() {
        super("retrievePaymentData", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }
    }
}
