/*
 * Describes the POST that sends one emporium transaction. Its id goes into the URL path, and a
 * JSON body carries the billing type, the payment method data, a request id and two simulation
 * values. The constructor installs an empty body. Callers set the transaction id on the request
 * and the body fields through their setters before it goes out.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.PaymentMethodData;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostEmporiumTransactionIdSendRequest extends GenericPostRequest<PostEmporiumTransactionIdSendRequest.RequestBody> {
    /**
     * An int defaulting to 0, so forgetting setTransactionId targets emporium/transaction/0/send.
     */
    private transient int transactionId;

    public PostEmporiumTransactionIdSendRequest() {
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        // replace applies to the literal before concatenation. With id 42 the URL is the prefix
        // plus emporium/transaction/42/send.
        return SessionManager.getInstance().apiKey + "emporium/transaction/{id}/send".replace("{id}", String.valueOf(getTransactionId()));
    }

    public int getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public static class RequestBody implements RequestPayload {
        /**
         * The JSON keys here are snake_case, while the transaction change request uses camelCase
         * keys.
         */
        @SerializedName("billing_transaction_type")
        private String billingTransactionType;

        @SerializedName("payment_method_data")
        private PaymentMethodData paymentMethodData;

        @SerializedName("request_id")
        private String requestId;

        /**
         * simulation and its delay are boxed Integers, so they can stay null when the caller does
         * not set them, unlike the int transaction id.
         */
        @SerializedName("simulation")
        private Integer simulation;

        @SerializedName("simulation_response_delay_sec")
        private Integer simulationResponseDelaySec;

        public String getBillingTransactionType() {
            return this.billingTransactionType;
        }

        public PaymentMethodData getPaymentMethodData() {
            return this.paymentMethodData;
        }

        public String getRequestId() {
            return this.requestId;
        }

        public Integer getSimulation() {
            return this.simulation;
        }

        public Integer getSimulationResponseDelaySec() {
            return this.simulationResponseDelaySec;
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
}
