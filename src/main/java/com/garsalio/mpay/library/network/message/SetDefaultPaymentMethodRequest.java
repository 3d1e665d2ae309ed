package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Makes a payment method of the user the default one.
 * Sent as "setDefaultPaymentMethod" to the v3/UserJson servlet.
 */
public class SetDefaultPaymentMethodRequest extends RestRequest<SetDefaultPaymentMethodRequest.RequestBody> {

    public SetDefaultPaymentMethodRequest() {
        super("setDefaultPaymentMethod", false);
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
