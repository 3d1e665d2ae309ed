/*
 * Sends the "approveSolrabexPoPTransaction" call. The constructor installs an empty RequestBody,
 * and callers fill it with billing data, billing mode, transaction ID and vouchers before sending.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

/**
 * Body for "approveSolrabexPoPTransaction". It uses the same JSON keys as the
 * approvePoPTransaction body, but has no payment method, flags or XPay results.
 */
public class ApproveSolrabexPoPTransactionRequest extends RestRequest<ApproveSolrabexPoPTransactionRequest.RequestBody> {

    public ApproveSolrabexPoPTransactionRequest() {
        super("approveSolrabexPoPTransaction", false);
        // Because the body is created in the constructor, setters on it change this request's
        // payload. No field has a default, so every key starts as null.
        super.setBody(new RequestBody());
    }


    public static class RequestBody implements RequestPayload   {

        @SerializedName("billingData")
        private BusinessData billingData;

        @SerializedName("billingMode")
        private String billingMode;

        @SerializedName("transactionID")
        private String transactionID;

        /**
         * Kept by reference: setVoucherList stores the caller's list, so edits to that list after
         * the call appear in the body.
         */
        @SerializedName("voucherList")
        private List<String> voucherList;


        public BusinessData getBillingData() {
            return billingData;
        }

        public String getBillingMode() {
            return billingMode;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public List<String> getVoucherList() {
            return voucherList;
        }

        /**
         * Each setter replaces one field and returns nothing, so they can be called in any order.
         */
        public void setBillingData(BusinessData billingData) {
            this.billingData = billingData;
        }

        public void setBillingMode(String billingMode) {
            this.billingMode = billingMode;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public void setVoucherList(List<String> voucherList) {
            this.voucherList = voucherList;
        }
        
    }


}
