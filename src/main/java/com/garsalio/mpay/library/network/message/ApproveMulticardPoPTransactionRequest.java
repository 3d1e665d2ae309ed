/*
 * Builds the approveMulticardPoPTransaction call, whose body carries a transaction ID, a
 * PaymentMethod object and a payment cryptogram string, each filled through setters after
 * construction.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class ApproveMulticardPoPTransactionRequest extends RestRequest<ApproveMulticardPoPTransactionRequest.RequestBody> {
    public ApproveMulticardPoPTransactionRequest() {
        super("approveMulticardPoPTransaction", false);
        // Each request owns a fresh body; unset fields stay null.
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {
        @SerializedName("transactionID")
        private String transactionID;

        /**
         * Sent as a nested JSON object under paymentMethod; the fields inside it are defined by
         * PaymentMethod.
         */
        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        /**
         * Carried as a plain string and not checked or changed here.
         */
        @SerializedName("paymentCryptogram")
        private String paymentCryptogram;


        public String getPaymentCryptogram() {
            return paymentCryptogram;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentCryptogram(String paymentCryptogram) {
            this.paymentCryptogram = paymentCryptogram;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }


}
