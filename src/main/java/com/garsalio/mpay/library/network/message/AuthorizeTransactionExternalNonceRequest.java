/*
 * Builds the "authorizeTransactionExternalNonce" call. It passes the source system, the
 * transaction ID and the XPay success or error result for that transaction.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.xpay.XPayErrorResponse;
import com.garsalio.mpay.library.network.message.model.xpay.XPaySuccessResponse;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class AuthorizeTransactionExternalNonceRequest extends RestRequest<AuthorizeTransactionExternalNonceRequest.RequestBody> {

    public AuthorizeTransactionExternalNonceRequest() {
        super("authorizeTransactionExternalNonce", false);
        super.setBody(new RequestBody());
    }


    public static class RequestBody implements RequestPayload   {

        @SerializedName("sourceSystem")
        private String sourceSystem;

        /**
         * The JSON key here is "transactionId" with a lowercase d, while approvePoPTransaction
         * uses "transactionID". The accessors keep the uppercase name, so follow the annotation,
         * not the method name, when matching keys.
         */
        @SerializedName("transactionId")
        private String transactionId;

        /**
         * The error and success results use separate keys, and each stays null until its setter is
         * called.
         */
        @SerializedName("xpayErrorResponse")
        private XPayErrorResponse xpayError;

        @SerializedName("xpaySuccessResponse")
        private XPaySuccessResponse xpayResponse;

        public String getSourceSystem() {
            return sourceSystem;
        }

        public String getTransactionID() {
            return transactionId;
        }

        public XPayErrorResponse getXpayError() {
            return xpayError;
        }

        public XPaySuccessResponse getXpayResponse() {
            return xpayResponse;
        }

        public void setSourceSystem(String pSourceSystem) {
            sourceSystem = pSourceSystem;
        }

        public void setTransactionID(String pTransactionID) {
            transactionId = pTransactionID;
        }

        public void setXpayError(XPayErrorResponse pXpayError) {
            xpayError = pXpayError;
        }

        public void setXpayResponse(XPaySuccessResponse pXpayResponse) {
            xpayResponse = pXpayResponse;
        }

    }


}
