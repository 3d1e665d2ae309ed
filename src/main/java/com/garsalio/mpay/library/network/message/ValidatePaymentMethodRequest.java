/*
 * Builds the validatePaymentMethod call, whose body carries a PaymentMethod and an integer
 * verificationAmount under their annotated JSON keys. The constructor installs an empty body for
 * the setters to fill.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class ValidatePaymentMethodRequest extends RestRequest<ValidatePaymentMethodRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {


        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        /**
         * Primitive int, so it holds 0 until setVerificationAmount runs and can never be null,
         * unlike paymentMethod.
         */
        @SerializedName("verificationAmount")
        private int verificationAmount;

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public int getVerificationAmount() {
            return verificationAmount;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setVerificationAmount(int verificationAmount) {
            this.verificationAmount = verificationAmount;
        }
    }

    public ValidatePaymentMethodRequest() {
        super("validatePaymentMethod", false);
        // Installs an empty body with paymentMethod null and verificationAmount 0.
        super.setBody(new RequestBody());
    }
}
