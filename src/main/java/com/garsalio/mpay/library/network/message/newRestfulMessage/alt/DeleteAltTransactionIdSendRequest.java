/*
 * Builds a POST request to the delete action of one alt transaction, identified by an integer id
 * in the path. Its JSON body carries a billing type, payment method data, a request id and
 * simulation settings. The constructor attaches an empty RequestBody for callers to fill through
 * its setters. The id must be set before getRequestUrl runs, because the path is rebuilt from the
 * current id on every call.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.PaymentMethodData;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class DeleteAltTransactionIdSendRequest extends GenericPostRequest<DeleteAltTransactionIdSendRequest.RequestBody> {
    /**
     * Transient, so Gson leaves it out of any serialized form and it only shapes the URL path; if
     * it is never set it stays 0, which gives ".../transaction/0/delete".
     */
    private transient int transactionId;

    public DeleteAltTransactionIdSendRequest() {
        super();
        // Attaches an empty body at construction so callers fill its fields instead of creating
        // one; fields left unset stay null, and Gson leaves null fields out unless it is
        // configured otherwise.
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        String url = "alt/app/transaction/{id}/delete";
        // String.valueOf writes the int as decimal text, so id 42 gives
        // "alt/app/transaction/42/delete". That path is joined to the session base URL by plain
        // concatenation, so the base URL has to supply the separating slash.
        url = url.replace("{id}", String.valueOf(getTransactionId()));
        return SessionManager.getInstance().baseUrl + url;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * The JSON keys come from the SerializedName annotations, not from the Java field names. The
     * boxed Integer fields can stay null and be left out when unset, whereas an int would always
     * be written as 0.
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
}
