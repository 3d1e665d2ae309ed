/*
 * Builds the POST to the pagopa/approve path under the session base URL, sending billing mode,
 * payment method, transaction id and a 3D Secure flag as snake_case JSON keys. The constructor
 * creates the body up front, so callers fill it through its setters before the request goes out.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostPagopaApproveRequest extends GenericPostRequest<PostPagopaApproveRequest.RequestBody> {

    public PostPagopaApproveRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("billing_mode")
        private String billingMode;
        @SerializedName("payment_method")
        private PaymentMethod paymentMethod;
        @SerializedName("transaction_id")
        private String transactionId;
        /**
         * Primitive boolean, so it is sent as false unless setUse3dSecure(true) is called, unlike
         * the String fields, which start as null.
         */
        @SerializedName("use_3d_secure")
        private boolean use3dSecure;

        public String getBillingMode() {
            return billingMode;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public boolean isUse3dSecure() {
            return use3dSecure;
        }

        public void setBillingMode(String billingMode) {
            this.billingMode = billingMode;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setUse3dSecure(boolean use3dSecure) {
            this.use3dSecure = use3dSecure;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "pagopa/approve";
    }
}
