/*
 * Holds the reply to the product update call: the updated EmporiumTransaction read from the
 * transaction key.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumTransaction;
import com.google.gson.annotations.SerializedName;

public class PostEmporiumTransactionIdProductsResponse extends GenericResponse<PostEmporiumTransactionIdProductsResponse.ResonseBody> {
    /**
     * Non-static inner class named ResonseBody, the same spelling used in the outer class's type
     * argument, so a rename must change both.
     */
    public class ResonseBody extends ResponsePayload {
        @SerializedName("transaction")
        private EmporiumTransaction transaction;

        public EmporiumTransaction getTransaction() {
            return this.transaction;
        }

        public void setTransaction(EmporiumTransaction transaction) {
            this.transaction = transaction;
        }
    }
}
