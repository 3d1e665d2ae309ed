/*
 * Builds the body for the "approvePoPTransaction" call. The constructor names the operation and
 * installs an empty RequestBody, and callers fill it through its setters before the request is
 * sent. Gson's @SerializedName annotations fix the JSON keys, so renaming a Java field leaves the
 * wire format unchanged, but editing an annotation changes what the server receives. The body
 * carries billing data, billing mode, the chosen payment method, vouchers, two flags and the XPay
 * success or error result for the transaction.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.xpay.XPayErrorResponse;
import com.garsalio.mpay.library.network.message.model.xpay.XPaySuccessResponse;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class ApprovePoPTransactionRequest extends RestRequest<ApprovePoPTransactionRequest.RequestBody> {

    public ApprovePoPTransactionRequest() {
        super("approvePoPTransaction", false);
        // The body is created once per request here, so every setter call on it writes into the
        // object this request will send.
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("billingData")
        private BusinessData billingData;

        @SerializedName("billingMode")
        private String billingMode;

        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        @SerializedName("sourceSystem")
        private String sourceSystem;

        @SerializedName("transactionID")
        private String transactionID;

        /**
         * The JSON key is "use3DSecure" while the field and its setter spell it "3dsecure". As a
         * primitive it starts as false and keeps that value until setUse3dsecure is called.
         */
        @SerializedName("use3DSecure")
        private boolean use3dsecure;

        /**
         * Also a primitive boolean, so it starts as false rather than null.
         */
        @SerializedName("useNewLoyalty")
        private boolean useNewLoyalty;

        /**
         * The list is stored by reference with no copy, so later changes the caller makes to it
         * show up in the body.
         */
        @SerializedName("voucherList")
        private List<String> voucherList;

        /**
         * The error and success results go under two separate keys, "xpayErrorResponse" and
         * "xpaySuccessResponse". Each stays null until its own setter is called.
         */
        @SerializedName("xpayErrorResponse")
        private XPayErrorResponse xpayError;

        @SerializedName("xpaySuccessResponse")
        private XPaySuccessResponse xpayResponse;

        public BusinessData getBillingData() {
            return billingData;
        }

        public String getBillingMode() {
            return billingMode;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public String getSourceSystem() {
            return sourceSystem;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public List<String> getVoucherList() {
            return voucherList;
        }

        public XPayErrorResponse getXpayError() {
            return xpayError;
        }

        public XPaySuccessResponse getXpayResponse() {
            return xpayResponse;
        }

        public boolean isUseNewLoyalty() {
            return useNewLoyalty;
        }

        public void setBillingData(BusinessData pBillingData) {
            billingData = pBillingData;
        }

        public void setBillingMode(String pBillingMode) {
            billingMode = pBillingMode;
        }

        public void setPaymentMethod(PaymentMethod pPaymentMethod) {
            paymentMethod = pPaymentMethod;
        }

        public void setSourceSystem(String pSourceSystem) {
            sourceSystem = pSourceSystem;
        }

        public void setTransactionID(String pTransactionID) {
            transactionID = pTransactionID;
        }

        public void setUse3dsecure(boolean boolPsd) {
            use3dsecure = boolPsd;
        }

        public void setUseNewLoyalty(boolean pUseNewLoyalty) {
            useNewLoyalty = pUseNewLoyalty;
        }

        public void setVoucherList(List<String> pVoucherList) {
            voucherList = pVoucherList;
        }

        public void setXpayError(XPayErrorResponse error) {
            xpayError = error;
        }

        public void setXpayResponse(XPaySuccessResponse response) {
            xpayResponse = response;
        }

    }


}
