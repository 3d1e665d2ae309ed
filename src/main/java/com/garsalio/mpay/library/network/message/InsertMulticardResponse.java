/*
 * Models the reply to a multicard insertion as a GenericResponse whose payload carries an
 * operation id and a PaymentMethod, each read from the JSON key of the same name.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

public class InsertMulticardResponse extends GenericResponse<InsertMulticardResponse.ResponseBody> {
    /**
     * Fields that the reply leaves out of the JSON stay null, because neither has an initial
     * value.
     */
    public class ResponseBody extends ResponsePayload {
        @SerializedName("operationId")
        private String operationId;

        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        public String getOperationId() {
            return operationId;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }
    }
}
