/*
 * Parses the state of a pending electric transaction. It holds a status with its description, the
 * next polling interval, the EVSE detail, a server timestamp kept as text, and the transaction and
 * station objects. The outer response and the static nested body both implement Serializable, so a
 * body can go through Java serialization when its model types are serializable too.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.ElectricTransaction;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetrievePendingElectricTransactionResponse extends GenericResponse<RetrievePendingElectricTransactionResponse.ResponseBody> implements Serializable {

    public static class ResponseBody extends ResponsePayload implements Serializable {

        @SerializedName("status")
        private String status;

        /**
         * This is a primitive long, so a reply without "nextPollingInterval" reads as 0, not null.
         */
        @SerializedName("nextPollingInterval")
        private long nextPollingInterval;

        @SerializedName("statusDescription")
        private String statusDescription;

        /**
         * The JSON key is the singular "evseDetail", while the field and its accessors use the
         * plural evseDetails.
         */
        @SerializedName("evseDetail")
        private EvseDetails evseDetails;

        /**
         * Kept as the raw string from the reply, and nothing here parses it into a date.
         */
        @SerializedName("timeStampServer")
        private String timestampServer;

        @SerializedName("transaction")
        private ElectricTransaction transaction;

        @SerializedName("station")
        private ElectricStation station;

        public ResponseBody() {
            super();
        }

        public EvseDetails getEvseDetails() {
            return evseDetails;
        }

        public long getNextPollingInterval() {
            return nextPollingInterval;
        }

        public ElectricStation getStation() {
            return station;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDescription() {
            return statusDescription;
        }


        public String getTimestampServer() {
            return timestampServer;
        }

        public ElectricTransaction getTransaction() {
            return transaction;
        }

        public void setEvseDetails(EvseDetails evseDetail) {
            this.evseDetails = evseDetail;
        }

        /**
         * Takes an Integer that is unboxed and widened to long on assignment, so passing null
         * throws NullPointerException.
         */
        public void setNextPollingInterval(Integer nextPollingInterval) {
            this.nextPollingInterval = nextPollingInterval;
        }

        public void setStation(ElectricStation station) {
            this.station = station;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusDescription(String statusDescription) {
            this.statusDescription = statusDescription;
        }


        public void setTimestampServer(String timestampServer) {
            this.timestampServer = timestampServer;
        }

        public void setTransaction(ElectricTransaction transaction) {
            this.transaction = transaction;
        }
    }
}
