/*
 * Builds the request for the insertPaymentMethod operation. The constructor names the operation
 * and attaches an empty RequestBody, and the caller then fills that body with a new PIN, a
 * PaymentMethod and a 3-D Secure flag.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class InsertPaymentMethodRequest
        extends RestRequest<InsertPaymentMethodRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        @SerializedName("newPin")
        private String newPin;

        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        /**
         * The Java field name differs in case from the JSON key use3DSecure, and the annotation
         * decides which key is used; the flag is false unless setUse3dsecure is called.
         */
        @SerializedName("use3DSecure")
        private boolean use3dsecure;

        public String getNewPin() {
            return newPin;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public void setNewPin(String newPin) {
            this.newPin = newPin;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setUse3dsecure(boolean use3dsecure) {
            this.use3dsecure = use3dsecure;
        }
    }

    /**
     * The body is attached right after the superclass constructor, so each new request starts with
     * a fresh RequestBody whose fields hold Java defaults.
     */
    public InsertPaymentMethodRequest() {
        super("insertPaymentMethod", false);
        super.setBody(new RequestBody());
    }
}
