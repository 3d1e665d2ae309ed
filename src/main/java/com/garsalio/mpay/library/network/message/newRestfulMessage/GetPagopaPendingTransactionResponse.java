/*
 * Describes the payload of the pending-transaction reply. A static nested ResonseBody, given to
 * GenericResponse as its type argument, carries the pending transactions together with status
 * strings and the interval for the next poll. Every value is stored as received, with no checking
 * or conversion in this class.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PendingTransaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* Summary: Response from get PagoPa pending transaction request.
* <p>
* Description: Response from get PagoPa pending transaction request.
*/
public class GetPagopaPendingTransactionResponse extends GenericResponse<GetPagopaPendingTransactionResponse.ResonseBody> {

    // ==========================================
    // Protected members: Serialized
    // ==========================================

    public static class ResonseBody extends ResponsePayload {

        /**
         * This is an int, so a missing or null key leaves it at 0, which callers cannot tell apart
         * from an explicit 0 sent by the server.
         */
        @SerializedName("nextPollingInterval")
        private int nextPollingInterval;
        @SerializedName("sourceStatus")
        private String sourceStatus;
        @SerializedName("sourceType")
        private String sourceType;
        /**
         * statusCode is a String, not a number, so comparisons against it must use string
         * equality.
         */
        @SerializedName("statusCode")
        private String statusCode;
        /**
         * Null when the key is absent; an empty JSON array yields an empty list.
         */
        @SerializedName("transactions")
        private List<PendingTransaction> transactions;

        public int getNextPollingInterval() {
            return nextPollingInterval;
        }

        public String getSourceStatus() {
            return sourceStatus;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public List<PendingTransaction> getTransactions() {
            return transactions;
        }

        public void setNextPollingInterval(int nextPollingInterval) {
            this.nextPollingInterval = nextPollingInterval;
        }

        public void setSourceStatus(String sourceStatus) {
            this.sourceStatus = sourceStatus;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setTransactions(List<PendingTransaction> transactions) {
            this.transactions = transactions;
        }

    }

}
