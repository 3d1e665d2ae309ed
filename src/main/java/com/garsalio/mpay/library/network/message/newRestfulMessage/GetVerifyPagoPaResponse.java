/*
 * Holds the decoded reply of the verify call, with each payload field read by Gson from the
 * snake_case JSON key named in its @SerializedName. GenericResponse is parameterised with the
 * nested ResponseBody, which binds this response to that payload type. The body is a plain bean of
 * getters and setters with no logic of its own.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class GetVerifyPagoPaResponse extends GenericResponse<GetVerifyPagoPaResponse.ResponseBody> {

    /**
     * Non-static inner class, so every ResponseBody instance belongs to an enclosing
     * GetVerifyPagoPaResponse.
     */
    public class ResponseBody extends ResponsePayload {
        /**
         * amount, amountTot and commission are ints with no unit or scale applied here; a key
         * missing from the reply leaves the field at 0.
         */
        @SerializedName("amount")
        private int amount;
        @SerializedName("amount_tot")
        private int amountTot;
        @SerializedName("commission")
        private int commission;
        @SerializedName("context_code")
        private String contextCode;
        @SerializedName("notify_number")
        private String notifyNumber;
        /**
         * The field is named paId but reads the JSON key pa_fiscal_code, so renaming the
         * annotation value breaks the match while renaming the field does not.
         */
        @SerializedName("pa_fiscal_code")
        private String paId;
        @SerializedName("plate_number")
        private String plateNumber;
        @SerializedName("reason")
        private String reason;
        @SerializedName("transaction_id")
        private String transactionId;
        /**
         * year arrives as a string, not a number.
         */
        @SerializedName("year")
        private String year;

        public int getAmount() {
            return this.amount;
        }

        public int getAmountTot() {
            return this.amountTot;
        }

        public int getCommission() {
            return this.commission;
        }

        public String getContextCode() {
            return this.contextCode;
        }

        public String getNotifyNumber() {
            return this.notifyNumber;
        }

        public String getPaId() {
            return this.paId;
        }

        public String getPlateNumber() {
            return this.plateNumber;
        }

        public String getReason() {
            return this.reason;
        }

        public String getTransactionId() {
            return this.transactionId;
        }

        public String getYear() {
            return this.year;
        }

        /**
         * Gson sets the fields directly by reflection, so these setters only serve code that
         * builds or changes a body by hand.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAmountTot(int amountTot) {
            this.amountTot = amountTot;
        }

        public void setCommission(int commission) {
            this.commission = commission;
        }

        public void setContextCode(String contextCode) {
            this.contextCode = contextCode;
        }

        public void setNotifyNumber(String notifyNumber) {
            this.notifyNumber = notifyNumber;
        }

        public void setPaId(String paId) {
            this.paId = paId;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
