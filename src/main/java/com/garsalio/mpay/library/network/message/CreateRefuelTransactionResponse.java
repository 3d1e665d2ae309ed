/*
 * Parsed reply carrying the dispensable products, an HTML page, two transaction identifiers and a
 * PIN-attempt count. Each field is read from the JSON key in its annotation, and missing
 * references stay null.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ProductDispensable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateRefuelTransactionResponse extends GenericResponse<CreateRefuelTransactionResponse.ResonseBody> {

    public static class ResonseBody extends ResponsePayload {
        /**
         * This is null, not an empty list, when the reply has no "productDispensableList" key.
         */
        @SerializedName("productDispensableList")
        private List<ProductDispensable> productDispensableList;

        /**
         * Read from the JSON key "html", not "psd2HtmlPage". It has a getter but no setter, so
         * only parsing fills it.
         */
        @SerializedName("html")
        private String psd2HtmlPage;

        /**
         * Separate from transactionID below, and each comes from its own key. Both are null when
         * absent.
         */
        @SerializedName("transactionCorrelationID")
        private String transactionCorrelationID;

        @SerializedName("transactionID")
        private String transactionID;
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        public int getCheckPinAttemptsLeft() {
            return checkPinAttemptsLeft;
        }

        public List<ProductDispensable> getProductDispensableList() {
            return productDispensableList;
        }

        public String getPsd2HtmlPage() {
            return psd2HtmlPage;
        }

        public String getTransactionCorrelationID() {
            return transactionCorrelationID;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) {
            this.checkPinAttemptsLeft = checkPinAttemptsLeft;
        }

        public void setProductDispensableList(List<ProductDispensable> productDispensableList) {
            this.productDispensableList = productDispensableList;
        }

        public void setTransactionCorrelationID(String transactionCorrelationID) {
            this.transactionCorrelationID = transactionCorrelationID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }
}
