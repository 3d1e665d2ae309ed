/*
 * Builds the approveGooglePayPoPTransaction call; the constructor attaches an empty body that
 * callers fill through the setters. The body pairs the transaction ID with payment and billing
 * modes, a list of voucher strings, a Google payload string and billing data, each sent under its
 * SerializedName key. Unset fields stay null.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

import java.util.List;

public class ApproveGooglePayPoPTransactionRequest extends RestRequest<ApproveGooglePayPoPTransactionRequest.RequestBody> {
    public ApproveGooglePayPoPTransactionRequest() {
        super("approveGooglePayPoPTransaction", false);
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {


        @SerializedName("paymentMode")
        private String paymentMode;

        @SerializedName("billingMode")
        private String billingMode;

        @SerializedName("transactionID")
        private String transactionID;

        /**
         * The setter keeps the caller's list itself, not a copy, so changes the caller makes to it
         * before sending show up in the JSON.
         */
        @SerializedName("voucherList")
        private List<String> voucherList;


        /**
         * The payload is held as one opaque string; nothing here parses or checks it.
         */
        @SerializedName("payloadGoogle")
        private String payloadGoogle;


        /**
         * Sent as a nested object under billingData, using the BusinessData type; it stays null
         * until setBillingData is called.
         */
        @SerializedName("billingData")
        private BusinessData billingData;


        public String getPaymentMode() {
            return paymentMode;
        }

        public String getBillingMode() {
            return billingMode;
        }

        public BusinessData getBillingData() {
            return billingData;
        }

        public String getPayloadGoogle() {
            return payloadGoogle;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public List<String> getVoucherList() {
            return voucherList;
        }

        public void setBillingData(BusinessData billingData) {
            this.billingData = billingData;
        }

        public void setBillingMode(String billingMode) {
            this.billingMode = billingMode;
        }

        public void setPayloadGoogle(String payloadGoogle) {
            this.payloadGoogle = payloadGoogle;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public void setVoucherList(List<String> voucherList) {
            this.voucherList = voucherList;
        }
    }


}
