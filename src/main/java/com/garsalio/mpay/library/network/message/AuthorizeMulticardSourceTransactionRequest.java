/*
 * Builds the "authorizeMulticardSourceTransaction" call, which sends a payment cryptogram and the
 * ID of the transaction it authorizes.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class AuthorizeMulticardSourceTransactionRequest extends RestRequest<AuthorizeMulticardSourceTransactionRequest.RequestBody> {

    public AuthorizeMulticardSourceTransactionRequest() {
        super("authorizeMulticardSourceTransaction", false);
        super.setBody(new RequestBody());
    }


    public static class RequestBody implements RequestPayload   {

        @SerializedName("paymentCryptogram")
        private String paymentCryptogram;

        @SerializedName("transactionID")
        private String transactionID;


        public String getPaymentCryptogram() {
            return paymentCryptogram;
        }

        public String getTransactionID() {
            return transactionID;
        }

        /**
         * Both setters return the body, so calls can be chained, as in
         * body.setPaymentCryptogram(c).setTransactionID(id). Order doesn't matter because each
         * setter writes one field.
         */
        public RequestBody setPaymentCryptogram(String pPaymentCryptogram) {
            paymentCryptogram = pPaymentCryptogram;
            return this;
        }

        public RequestBody setTransactionID(String pTransactionID) {
            transactionID = pTransactionID;
            return this;
        }

    }


}
