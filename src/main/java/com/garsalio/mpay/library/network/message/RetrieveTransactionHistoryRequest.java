/*
 * Builds the request for the retrieveTransactionHistory operation. The constructor registers that
 * name and attaches an empty body. The caller fills it with a date range given as DateDay values,
 * an item limit and a page offset.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.DateDay;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrieveTransactionHistoryRequest extends RestRequest<RetrieveTransactionHistoryRequest.RequestBody> {

    /* ============================================================================================
     * Constructor
     * ============================================================================================ */

    public RetrieveTransactionHistoryRequest(){
        super("retrieveTransactionHistory",false);
        super.setBody(new RequestBody());
    }

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public static class RequestBody implements RequestPayload {

        /**
         * endDate and startDate are separate DateDay objects, and nothing here checks that either
         * is set or that start comes before end.
         */
        @SerializedName("endDate")
        private DateDay endDate;

        /**
         * Primitive int, so a request where setItemsLimit is never called carries 0.
         */
        @SerializedName("itemsLimit")
        private int itemsLimit;

        /**
         * Also a primitive int defaulting to 0. The response returns its own pageOffset and
         * pagesTotal alongside the entries.
         */
        @SerializedName("pageOffset")
        private int pageOffset;

        @SerializedName("startDate")
        private DateDay startDate;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public DateDay getEndDate() {
            return endDate;
        }

        public int getItemsLimit() {
            return itemsLimit;
        }

        public int getPageOffset() {
            return pageOffset;
        }

        public DateDay getStartDate() {
            return startDate;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setEndDate(DateDay endDate) {
            this.endDate = endDate;
        }

        public void setItemsLimit(int itemsLimit) {
            this.itemsLimit = itemsLimit;
        }

        public void setPageOffset(int pageOffset) {
            this.pageOffset = pageOffset;
        }

        public void setStartDate(DateDay startDate) {
            this.startDate = startDate;
        }

    }

}
