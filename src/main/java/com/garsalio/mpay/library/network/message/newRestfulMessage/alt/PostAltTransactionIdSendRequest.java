/*
 * POST request that sends an alt transaction, addressed by an integer id in the path. Its body
 * holds a billing type, payment method data, a request id and simulation settings. The constructor
 * attaches an empty RequestBody for callers to fill. The transient id must be set before
 * getRequestUrl runs, since the path is computed on each call.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.PaymentMethodData;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostAltTransactionIdSendRequest extends GenericPostRequest<PostAltTransactionIdSendRequest.RequestBody> {

    /**
     * Transient, so it stays out of the JSON body; if it is never set it stays 0, which gives
     * ".../transaction/0/send".
     */
    private transient int transactionId;

    public PostAltTransactionIdSendRequest() {
        super();
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        String url = "alt/app/transaction/{id}/send";
        // For example, id 42 gives "alt/app/transaction/42/send", which is then appended to the
        // session base URL with no separator added.
        url = url.replace("{id}", String.valueOf(getTransactionId()));
        return SessionManager.getInstance().baseUrl + url;
    }

    /**
     * The JSON keys come from SerializedName, not from the Java names. The boxed simulation fields
     * stay null when unset, so Gson can leave them out rather than writing 0.
     */
    public static class RequestBody implements RequestPayload {

        @SerializedName("billing_transaction_type")
        private String billingTransactionType;

        @SerializedName("payment_method_data")
        private PaymentMethodData paymentMethodData;

        @SerializedName("request_id")
        private String requestId;

        @SerializedName("simulation")
        private Integer simulation;

        @SerializedName("simulation_response_delay_sec")
        private Integer simulationResponseDelaySec;

        public String getBillingTransactionType() {
            return billingTransactionType;
        }

        public PaymentMethodData getPaymentMethodData() {
            return paymentMethodData;
        }

        public String getRequestId() {
            return requestId;
        }

        public Integer getSimulation() {
            return simulation;
        }

        public Integer getSimulationResponseDelaySec() {
            return simulationResponseDelaySec;
        }

        public void setBillingTransactionType(String billingTransactionType) {
            this.billingTransactionType = billingTransactionType;
        }

        public void setPaymentMethodData(PaymentMethodData paymentMethodData) {
            this.paymentMethodData = paymentMethodData;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setSimulation(Integer simulation) {
            this.simulation = simulation;
        }

        public void setSimulationResponseDelaySec(Integer simulationResponseDelaySec) {
            this.simulationResponseDelaySec = simulationResponseDelaySec;
        }
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
