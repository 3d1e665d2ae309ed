/*
 * Builds the approvePaypalPoPTransaction call. Its body holds a transaction ID, a device data
 * string, a billing mode, a voucher list and billing data, all filled by setters after
 * construction. Unlike the Google Pay request, it has no payment mode field.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

import java.util.List;

public class ApprovePayPalPoPTransactionRequest extends RestRequest<ApprovePayPalPoPTransactionRequest.RequestBody> {
    public ApprovePayPalPoPTransactionRequest() {
        super("approvePaypalPoPTransaction", false);
        // Each request owns a fresh body; any field left unset stays null.
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {


        @SerializedName("transactionID")
        private String transactionID;

        /**
         * Device data is held as a single string and is not parsed here.
         */
        @SerializedName("deviceData")
        private String deviceData;

        @SerializedName("billingMode")
        private String billingMode;

        /**
         * The setter keeps the caller's list reference rather than a copy, so later changes to
         * that list before sending appear in the JSON.
         */
        @SerializedName("voucherList")
        private List<String> voucherList;


        /**
         * Sent as a nested BusinessData object under billingData; it stays null until
         * setBillingData is called.
         */
        @SerializedName("billingData")
        private BusinessData billingData;


        public String getTransactionID() {
            return transactionID;
        }

        public BusinessData getBillingData() {
            return billingData;
        }

        public String getBillingMode() {
            return billingMode;
        }

        public String getDeviceData() {
            return deviceData;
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

        public void setDeviceData(String deviceData) {
            this.deviceData = deviceData;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public void setVoucherList(List<String> voucherList) {
            this.voucherList = voucherList;
        }
    }


}
