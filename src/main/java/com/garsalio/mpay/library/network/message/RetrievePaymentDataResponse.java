/*
 * Wraps the retrievePaymentData reply. The body class given to GenericResponse receives the
 * paymentData object, which callers read through getPaymentData.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PaymentData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to retrievePaymentData: the payment data with the method being added.
 */
public class RetrievePaymentDataResponse extends GenericResponse<RetrievePaymentDataResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * This is null if the reply carries no paymentData key.
         */
        @SerializedName("paymentData")
        private PaymentData paymentData;

        public PaymentData getPaymentData() {
            return paymentData;
        }
    }
}
