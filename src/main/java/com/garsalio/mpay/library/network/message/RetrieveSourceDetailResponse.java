/*
 * Typed response for a source detail lookup. GenericResponse carries ResponseBody, which holds the
 * station, pump, transaction and cash models for the source. It also holds the source's alias,
 * group code, status and type strings, an encoded key string and an out-of-range flag. Gson fills
 * each field from the JSON key named in its annotation, and the accessors pass values through
 * unchanged.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Cash;
import com.garsalio.mpay.library.network.message.model.Pump;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.google.gson.annotations.SerializedName;

public class RetrieveSourceDetailResponse extends GenericResponse<RetrieveSourceDetailResponse.ResponseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public static class ResponseBody extends ResponsePayload {
        @SerializedName("alias")
        private String alias;

        @SerializedName("cash")
        private Cash cash;

        /**
         * Kept as the encoded string received; nothing in this class decodes it, so any decoding
         * happens wherever the value is read.
         */
        @SerializedName("encodedSecretKey")
        private String encodedSecretKey;

        /**
         * Plain string that is neither validated nor mapped to another type here.
         */
        @SerializedName("groupCode")
        private String groupCode;

        /**
         * Primitive boolean, so a reply without outOfRange reads as false; its getter uses the is
         * prefix rather than get.
         */
        @SerializedName("outOfRange")
        private boolean outOfRange;

        @SerializedName("pump")
        private Pump pump;

        /**
         * sourceStatus and sourceType use the same keys as in the refuel transaction detail
         * response, so both replies carry these strings under identical names.
         */
        @SerializedName("sourceStatus")
        private String sourceStatus;

        @SerializedName("sourceType")
        private String sourceType;

        @SerializedName("station")
        private Station station;

        @SerializedName("transaction")
        private Transaction transaction;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public String getAlias() {
            return alias;
        }

        public Cash getCash() {
            return cash;
        }

        public String getEncodedSecretKey() {
            return encodedSecretKey;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public Pump getPump() {
            return pump;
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

        public Transaction getTransaction() {
            return transaction;
        }

        public boolean isOutOfRange() {
            return outOfRange;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setCash(Cash cash) {
            this.cash = cash;
        }

        public void setEncodedSecretKey(String encodedSecretKey) {
            this.encodedSecretKey = encodedSecretKey;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public void setOutOfRange(boolean outOfRange) {
            this.outOfRange = outOfRange;
        }

        public void setPump(Pump pump) {
            this.pump = pump;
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

        public void setTransaction(Transaction transaction) {
            this.transaction = transaction;
        }

    }

}
