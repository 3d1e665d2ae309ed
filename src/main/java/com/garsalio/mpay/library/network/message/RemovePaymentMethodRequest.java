/*
 * The constructor attaches an empty RequestBody. The caller passes it the whole PaymentMethod
 * object to remove, which is serialized under the key paymentMethod.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Removes a payment method of the user.
 * Sent as "removePaymentMethod" to the v3/UserJson servlet.
 */
public class RemovePaymentMethodRequest extends RestRequest<RemovePaymentMethodRequest.RequestBody> {

    public RemovePaymentMethodRequest() {
        super("removePaymentMethod", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * This holds a full PaymentMethod, not just an id.
         */
        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }
    }
}
