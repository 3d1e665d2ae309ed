/*
 * Parses one page of transaction history. Gson fills the page offset the reply refers to, the
 * total number of pages, and that page's entries.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.TransactionHistory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveNewTransactionHistoryResponse extends GenericResponse<RetrieveNewTransactionHistoryResponse.ResponseBody> {


    /**
     * Non-static inner class, so each instance is tied to an enclosing
     * RetrieveNewTransactionHistoryResponse.
     */
    public class ResponseBody extends ResponsePayload {

        /**
         * These are primitive ints, so a reply missing these keys reads as 0 rather than null.
         */
        @SerializedName("pagesTotal")
        private int pagesTotal;

        @SerializedName("pageOffset")
        private int pageOffset;

        /**
         * Null, not empty, when the key is absent from the reply.
         */
        @SerializedName("transactionHistory")
        private List<TransactionHistory> transactionHistory;

        public int getPageOffset() {
            return pageOffset;
        }

        public int getPagesTotal() {
            return pagesTotal;
        }

        public List<TransactionHistory> getTransactionHistory() {
            return transactionHistory;
        }

        public void setPageOffset(int pageOffset) {
            this.pageOffset = pageOffset;
        }

        public void setPagesTotal(int pagesTotal) {
            this.pagesTotal = pagesTotal;
        }

        public void setTransactionHistory(List<TransactionHistory> transactionHistory) {
            this.transactionHistory = transactionHistory;
        }

    }

}
