/*
 * Parses the state of a pending transaction as a flat set of fields: payment source data,
 * acquirer, polling interval, vouchers, payment method, station, transaction, pump, cash and an
 * HTML string. Gson fills each field by its annotated key and leaves absent ones null. The setters
 * come in two styles: those for acquirerID, dpan, paymentMethod and source return the body for
 * chaining, and the rest return void.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Cash;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.Pump;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetrievePendingTransactionResponse extends GenericResponse<RetrievePendingTransactionResponse.ResponseBody>  implements Serializable {

    /**
     * Non-static inner class, so Java serialization of a body also writes its enclosing response,
     * which implements Serializable too.
     */
    public class ResponseBody extends ResponsePayload implements Serializable {

        @SerializedName("source")
        private String source;

        @SerializedName("dpan")
        private String dpan;

        @SerializedName("sourceType")
        private String sourceType;

        @SerializedName("sourceStatus")
        private String sourceStatus;

        /**
         * The JSON key "acquirerId" differs in case from the field name; the annotation, not the
         * field name, decides the key, so renaming the field leaves the JSON unchanged.
         */
        @SerializedName("acquirerId")
        private String acquirerID;

        /**
         * A boxed Integer, unlike the long in the electric transaction response, so a missing key
         * gives null and callers must check before unboxing it.
         */
        @SerializedName("nextPollingInterval")
        private Integer nextPollingInterval;

        /**
         * Each voucher arrives as a plain string, and the list is null when the key is absent.
         */
        @SerializedName("voucherList")
        private List<String> voucherList;

        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        @SerializedName("station")
        private Station station;

        @SerializedName("transaction")
        private Transaction transaction;

        @SerializedName("pump")
        private Pump pump;

        @SerializedName("cash")
        private Cash cash;

        /**
         * Markup delivered as a string; nothing in this class renders or checks it.
         */
        @SerializedName("html")
        private String html;

        public ResponseBody() {
            super();
        }

        public String getAcquirerID() {
            return acquirerID;
        }

        public Cash getCash() {
            return cash;
        }

        public String getDpan() {
            return dpan;
        }

        public String getHtml() {
            return html;
        }

        public Integer getNextPollingInterval() {
            return nextPollingInterval;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public Pump getPump() {
            return pump;
        }

        public String getSource() {
            return source;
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

        public List<String> getVoucherList() {
            return voucherList;
        }

        /**
         * Returns this so that calls can chain, for example
         * body.setSource(s).setDpan(d).setAcquirerID(a); a void setter such as setCash ends a
         * chain.
         */
        public ResponseBody setAcquirerID(String acquirerID) {
            this.acquirerID = acquirerID;
            return this;
        }

        public void setCash(Cash cash) {
            this.cash = cash;
        }

        public ResponseBody setDpan(String dpan) {
            this.dpan = dpan;
            return this;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public void setNextPollingInterval(Integer nextPollingInterval) {
            this.nextPollingInterval = nextPollingInterval;
        }

        public ResponseBody setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;
        }

        public void setPump(Pump pump) {
            this.pump = pump;
        }

        public ResponseBody setSource(String source) {
            this.source = source;
            return this;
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

        public void setVoucherList(List<String> voucherList) {
            this.voucherList = voucherList;
        }
    }

}
