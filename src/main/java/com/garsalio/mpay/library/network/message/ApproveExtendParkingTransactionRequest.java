/*
 * Builds the approveExtendParkingTransaction call with a body holding the transaction ID and a 3-D
 * Secure flag sent under the key use3DSecure.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class ApproveExtendParkingTransactionRequest extends RestRequest<ApproveExtendParkingTransactionRequest.RequestBody> {
    public ApproveExtendParkingTransactionRequest() {
        super("approveExtendParkingTransaction", false);
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {

        @SerializedName("transactionID")
        private String transactionID;

        /**
         * A primitive boolean, so the flag defaults to false; it has no getter and only
         * setUse3dsecure changes it.
         */
        @SerializedName("use3DSecure")
        private boolean use3dsecure;

        public String getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public void setUse3dsecure(boolean use3dsecure) {
            this.use3dsecure = use3dsecure;
        }
    }
}
