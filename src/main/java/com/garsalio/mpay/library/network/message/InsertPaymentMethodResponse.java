/*
 * Models the reply to insertPaymentMethod as a payload with the PIN check attempts left, the
 * resulting PaymentMethod and a redirect URL, each read from the JSON key named in its annotation.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

public class InsertPaymentMethodResponse extends GenericResponse<InsertPaymentMethodResponse.ResponseBody> {
    public static class ResponseBody extends ResponsePayload {

        /**
         * Starts at -1 so that a reply without this key reads back as -1 rather than 0, which
         * keeps it apart from zero attempts left; a key present in the JSON overwrites it.
         */
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        @SerializedName("redirectUrl")
        private String redirectUrl;

        public int getCheckPinAttemptsLeft() {
            return checkPinAttemptsLeft;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) {
            this.checkPinAttemptsLeft = checkPinAttemptsLeft;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }

}
