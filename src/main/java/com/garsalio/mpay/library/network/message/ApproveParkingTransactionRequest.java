/*
 * Builds the approveParkingTransaction call with a body holding a transaction ID, a PaymentMethod
 * and a 3-D Secure flag sent under the key use3DSecure.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class ApproveParkingTransactionRequest extends RestRequest<ApproveParkingTransactionRequest.RequestBody> {
    public ApproveParkingTransactionRequest() {
        super("approveParkingTransaction", false);
        // Each instance gets its own empty body; the transaction ID and payment method stay null
        // until their setters run.
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {
        @SerializedName("transactionID")
        private String transactionID;

        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        /**
         * A primitive that defaults to false and has only a setter, so it stays false unless
         * setUse3dsecure(true) is called.
         */
        @SerializedName("use3DSecure")
        private boolean use3dsecure;


        public String getTransactionID() {
            return transactionID;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setUse3dsecure(boolean use3dsecure) {
            this.use3dsecure = use3dsecure;
        }
    }


}
