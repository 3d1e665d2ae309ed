/*
 * Holds the reply to the send call: the EmporiumTransaction after sending and an
 * EmporiumReportData object, read from the transaction and reports keys. Each field stays null
 * when its key is missing from the reply.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumReportData;
import com.garsalio.mpay.library.network.message.model.EmporiumTransaction;
import com.google.gson.annotations.SerializedName;

public class PostEmporiumTransactionIdSendResponse extends GenericResponse<PostEmporiumTransactionIdSendResponse.ResonseBody> {
    /**
     * Non-static inner class named ResonseBody, matching the type argument given to
     * GenericResponse.
     */
    public class ResonseBody extends ResponsePayload {
        /**
         * Although the key is plural, it maps to a single EmporiumReportData object, not a list.
         */
        @SerializedName("reports")
        private EmporiumReportData reports;

        @SerializedName("transaction")
        private EmporiumTransaction transaction;

        public EmporiumReportData getReports() {
            return this.reports;
        }

        public EmporiumTransaction getTransaction() {
            return this.transaction;
        }

        public void setReports(EmporiumReportData emporiumReportData) {
            this.reports = emporiumReportData;
        }

        public void setTransaction(EmporiumTransaction emporiumTransaction) {
            this.transaction = emporiumTransaction;
        }
    }
}
