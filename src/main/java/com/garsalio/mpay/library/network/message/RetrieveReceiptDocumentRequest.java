/*
 * Builds the request for the operation named getReceipt. The constructor registers that name with
 * RestRequest and attaches an empty body. The caller then fills in the transaction id and type
 * through the body's setters. Gson writes each body field under the key given in its
 * SerializedName annotation.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrieveReceiptDocumentRequest extends RestRequest<RetrieveReceiptDocumentRequest.RequestBody> {

    /* ============================================================================================
     * Constructor
     * ============================================================================================ */

    public RetrieveReceiptDocumentRequest(){
        super("getReceipt",false);
        // Attaching the body in the constructor means a new request never starts without one, and
        // setters on that body change what this request carries.
        super.setBody(new RequestBody());
    }

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public static class RequestBody implements RequestPayload {

        @SerializedName("transactionId")
        private String transactionId;

        /**
         * Free-form string; no set of allowed type values is enforced here.
         */
        @SerializedName("type")
        private String type;

        public String getTransactionId() {
            return transactionId;
        }

        public String getType() {
            return type;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

}
