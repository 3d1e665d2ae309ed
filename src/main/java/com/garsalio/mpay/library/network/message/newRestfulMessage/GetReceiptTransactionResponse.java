/*
 * Describes the payload of the receipt-for-transaction reply. A static nested ResponseBody, given
 * to GenericResponse as its type argument, pairs one Receipt object with one Transaction object
 * and two source strings. Gson fills each field from the key in its @SerializedName. Unlike the
 * list replies, receipt and transaction are single nested objects.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.google.gson.annotations.SerializedName;

/**
* Summary: Response from get list receipt of the transaction.
* <p>
* Description: Response from get list receipt of the transaction.
*/
public class GetReceiptTransactionResponse extends GenericResponse<GetReceiptTransactionResponse.ResponseBody> {

    // ==========================================
    // Protected members: Serialized
    // ==========================================

    public static class ResponseBody extends ResponsePayload {

        /**
         * Null when the reply omits "receipt"; each field is filled independently, so callers must
         * check it even when a transaction is present.
         */
        @SerializedName("receipt")
        private Receipt receipt;

        /**
         * sourceStatus and sourceType are kept as free strings, with no set of allowed values
         * enforced here.
         */
        @SerializedName("sourceStatus")
        private String sourceStatus;

        @SerializedName("sourceType")
        private String sourceType;

        @SerializedName("transaction")
        private Transaction transaction;

        public Receipt getReceipt() {
            return receipt;
        }

        public String getSourceStatus() {
            return sourceStatus;
        }

        public String getSourceType() {
            return sourceType;
        }

        public Transaction getTransaction() {
            return transaction;
        }

        public void setReceipt(Receipt receipt) {
            this.receipt = receipt;
        }

        public void setSourceStatus(String sourceStatus) {
            this.sourceStatus = sourceStatus;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setTransaction(Transaction transaction) {
            this.transaction = transaction;
        }
    }
}
