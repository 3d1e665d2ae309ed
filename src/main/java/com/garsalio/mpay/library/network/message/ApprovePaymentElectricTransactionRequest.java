/*
 * Builds the approvePaymentElectricTransaction call with a transaction ID, a PaymentMethod and a
 * 3-D Secure flag. Unlike the parking requests, the flag here can also be read back through
 * isUse3dsecure.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class ApprovePaymentElectricTransactionRequest extends RestRequest<ApprovePaymentElectricTransactionRequest.RequestBody> {
    public ApprovePaymentElectricTransactionRequest() {
        super("approvePaymentElectricTransaction", false);
        // Each request owns a fresh body; any field left unset stays null.
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {
        @SerializedName("transactionID")
        private String transactionID;

        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        /**
         * A primitive, so it is false until setUse3dsecure(true) is called; the JSON key is
         * use3DSecure while the Java name is all lower case.
         */
        @SerializedName("use3DSecure")
        private boolean use3dsecure;

        public String getTransactionID() {
            return transactionID;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public boolean isUse3dsecure() {
            return use3dsecure;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }


        public void setUse3dsecure(boolean use3dsecure) {
            this.use3dsecure = use3dsecure;
        }
    }


}
