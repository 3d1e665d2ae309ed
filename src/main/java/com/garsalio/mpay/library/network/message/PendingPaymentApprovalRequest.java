/*
 * Builds the request for the pendingPaymentApproval operation. The caller sets a transaction id, a
 * payment cryptogram, a payment info id, a payment mode and a list of PendingPaymentData entries
 * on the body that the constructor attaches. PendingPaymentApprovalResponse reads back a list of
 * the same PendingPaymentData type.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PendingPaymentData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class PendingPaymentApprovalRequest extends RestRequest<PendingPaymentApprovalRequest.RequestBody> {
    public static class RequestBody implements RequestPayload {
        @SerializedName("mpTransactionId")
        private String mpTransactionId;

        @SerializedName("paymentCryptogram")
        private String paymentCryptogram;

        /**
         * This is a primitive int, so it can never be null. If setPaymentInfoId is never called,
         * the request carries paymentInfoId 0 rather than leaving the key out.
         */
        @SerializedName("paymentInfoId")
        private int paymentInfoId;

        @SerializedName("paymentMode")
        private String paymentMode;

        /**
         * The setter keeps the caller's list rather than a copy, so later edits to that list show
         * in getPendingPaymentsData.
         */
        @SerializedName("pendingPaymentsData")
        private List<PendingPaymentData> pendingPaymentsData;

        public String getMpTransactionId() {
            return mpTransactionId;
        }

        public String getPaymentCryptogram() {
            return paymentCryptogram;
        }

        public int getPaymentInfoId() {
            return paymentInfoId;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public List<PendingPaymentData> getPendingPaymentsData() {
            return pendingPaymentsData;
        }

        public void setMpTransactionId(String mpTransactionId) {
            this.mpTransactionId = mpTransactionId;
        }

        public void setPaymentCryptogram(String paymentCryptogram) {
            this.paymentCryptogram = paymentCryptogram;
        }

        public void setPaymentInfoId(int paymentInfoId) {
            this.paymentInfoId = paymentInfoId;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPendingPaymentsData(List<PendingPaymentData> pendingPaymentsData) {
            this.pendingPaymentsData = pendingPaymentsData;
        }
    }

    public PendingPaymentApprovalRequest() {
        super("pendingPaymentApproval", false);
        super.setBody(new RequestBody());
    }

}
