/*
 * Typed response for a refuel transaction detail lookup. GenericResponse carries the inner
 * ResponseBody, which groups the station, pump, transaction, cash and receipt models with source
 * status and type strings, a popup payload and a survey URL. Gson fills each field from the JSON
 * key in its SerializedName annotation. The getters and setters read and write those fields
 * without checks, so any of them may be null when the reply omits the key. Unlike the other
 * response bodies here, this one implements Serializable.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Cash;
import com.garsalio.mpay.library.network.message.model.PopupData;
import com.garsalio.mpay.library.network.message.model.Pump;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetrieveRefuelTransactionDetailResponse extends GenericResponse<RetrieveRefuelTransactionDetailResponse.ResponseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResponseBody extends ResponsePayload implements Serializable {

        @SerializedName("cash")
        private Cash cash;

        /**
         * The JSON key is spelled popUpData with a capital U while the type is PopupData. Renaming
         * the field is harmless, but changing the annotation value breaks the mapping.
         */
        @SerializedName("popUpData")
        private PopupData popUpData;

        @SerializedName("pump")
        private Pump pump;

        @SerializedName("receipt")
        private Receipt receipt;

        /**
         * sourceStatus and sourceType are kept as raw strings; no enumeration of statuses or types
         * is enforced here, so they are compared as text.
         */
        @SerializedName("sourceStatus")
        private String sourceStatus;

        @SerializedName("sourceType")
        private String sourceType;

        @SerializedName("station")
        private Station station;

        @SerializedName("surveyUrl")
        private String surveyUrl;

        @SerializedName("transaction")
        private Transaction transaction;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public Cash getCash() {
            return cash;
        }

        public PopupData getPopUpData() {
            return popUpData;
        }

        public Pump getPump() {
            return pump;
        }

        public Receipt getReceipt() {
            return receipt;
        }

        public String getSourceStatus() {
            return sourceStatus;
        }

        public String getSourceType() {
            return sourceType;
        }

        public Station getStation() {
            return station;
        }

        public String getSurveyUrl() {
            return surveyUrl;
        }

        public Transaction getTransaction() {
            return transaction;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setCash(Cash cash) {
            this.cash = cash;
        }

        public void setPopUpData(PopupData popUpData) {
            this.popUpData = popUpData;
        }

        public void setPump(Pump pump) {
            this.pump = pump;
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

        public void setStation(Station station) {
            this.station = station;
        }

        public void setSurveyUrl(String surveyUrl) {
            this.surveyUrl = surveyUrl;
        }

        public void setTransaction(Transaction transaction) {
            this.transaction = transaction;
        }

    }

}
