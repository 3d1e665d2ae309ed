/*
 * Models the reply to the pagopa approve call: Gson fills ResonseBody, handed through
 * GenericResponse, with an HTML page read from the key html and a transaction id read from
 * transaction_id.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class PostPagopaApproveResponse extends GenericResponse<PostPagopaApproveResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The wire key html maps to psd2HtmlPage, so searching the JSON for the Java name will not
         * find it.
         */
        @SerializedName("html")
        private String psd2HtmlPage;
        @SerializedName("transaction_id")
        private String transactionId;

        public String getPsd2HtmlPage() {
            return psd2HtmlPage;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setPsd2HtmlPage(String psd2HtmlPage) {
            this.psd2HtmlPage = psd2HtmlPage;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
