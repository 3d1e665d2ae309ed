/*
 * Typed reply to payment-method validation. It is read through a static nested ResponseBody that
 * holds an HTML page string and a remaining-attempts count.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class ValidatePaymentMethodResponse extends GenericResponse<ValidatePaymentMethodResponse.ResponseBody> {
    public static class ResponseBody extends ResponsePayload {

        /**
         * Filled from the JSON key html. No setter exists, so only deserialization can give it a
         * value.
         */
        @SerializedName("html")
        private String psd2HtmlPage;

        /**
         * Starts at -1, so a count that was never supplied stays distinguishable from a real 0.
         */
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        public int getCheckPinAttemptsLeft() {
            return this.checkPinAttemptsLeft;
        }

        public String getPsd2HtmlPage() {
            return this.psd2HtmlPage;
        }


        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) {
            this.checkPinAttemptsLeft = checkPinAttemptsLeft;
        }
    }
}
