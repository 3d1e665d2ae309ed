/*
 * Typed response for transaction history. GenericResponse carries ResponseBody, which splits
 * history entries into four PaymentHistoryData lists: payment, parking, recharge and multicard. It
 * adds a list of HistoryStatistics plus a page offset and a total page count. Gson fills all
 * fields from their annotation keys, and the getters return them unchanged.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.HistoryStatistics;
import com.garsalio.mpay.library.network.message.model.PaymentHistoryData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveTransactionHistoryResponse extends GenericResponse<RetrieveTransactionHistoryResponse.ResponseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResponseBody extends ResponsePayload {

        /**
         * All four history lists share the PaymentHistoryData element type, so code that reads one
         * list reads the others the same way; each is null when its key is absent.
         */
        @SerializedName("multicardHistory")
        private List<PaymentHistoryData> multicardHistory;

        /**
         * pageOffset and pagesTotal are primitive ints that read 0 when absent, so a reply without
         * paging keys looks like offset 0 of 0 pages.
         */
        @SerializedName("pageOffset")
        private int pageOffset;

        @SerializedName("pagesTotal")
        private int pagesTotal;

        @SerializedName("parkingHistory")
        private List<PaymentHistoryData> parkingHistory;

        @SerializedName("paymentHistory")
        private List<PaymentHistoryData> paymentHistory;

        @SerializedName("rechargeHistory")
        private List<PaymentHistoryData> rechargeHistory;

        /**
         * statistics is its own list of HistoryStatistics, kept separate from the entry lists and
         * returned as stored.
         */
        @SerializedName("statistics")
        private List<HistoryStatistics> statistics;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public List<PaymentHistoryData> getMulticardHistory() {
            return multicardHistory;
        }

        public int getPageOffset() {
            return pageOffset;
        }

        public int getPagesTotal() {
            return pagesTotal;
        }

        public List<PaymentHistoryData> getParkingHistory() {
            return parkingHistory;
        }

        /**
         * Getters return the stored list references, so edits to a returned list change this body.
         */
        public List<PaymentHistoryData> getPaymentHistory() {
            return paymentHistory;
        }

        public List<PaymentHistoryData> getRechargeHistory() {
            return rechargeHistory;
        }

        public List<HistoryStatistics> getStatistics() {
            return statistics;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setPageOffset(int pageOffset) {
            this.pageOffset = pageOffset;
        }

        public void setPagesTotal(int pagesTotal) {
            this.pagesTotal = pagesTotal;
        }

        public void setParkingHistory(List<PaymentHistoryData> parkingHistory) {
            this.parkingHistory = parkingHistory;
        }

        public void setPaymentHistory(List<PaymentHistoryData> paymentHistory) {
            this.paymentHistory = paymentHistory;
        }

        public void setStatistics(List<HistoryStatistics> statistics) {
            this.statistics = statistics;
        }

    }

}
