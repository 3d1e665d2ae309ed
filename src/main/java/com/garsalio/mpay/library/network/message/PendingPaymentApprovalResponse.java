/*
 * Models the reply to pendingPaymentApproval. The payload holds the list of PendingPaymentData
 * entries found under the key pendingPaymentsData, the same key and type that the request sends.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingPaymentApprovalResponse extends GenericResponse<PendingPaymentApprovalResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * This is null, not an empty list, when the reply omits the key, so check it before
         * iterating.
         */
        @SerializedName("pendingPaymentsData")
        private List<PendingPaymentData> pendingPaymentsData;

        public List<PendingPaymentData> getPendingPaymentsData() {
            return pendingPaymentsData;
        }

        public void setPendingPaymentsData(List<PendingPaymentData> pendingPaymentsData) {
            this.pendingPaymentsData = pendingPaymentsData;
        }
    }

}
