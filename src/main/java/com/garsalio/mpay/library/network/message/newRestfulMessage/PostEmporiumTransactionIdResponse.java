/*
 * Holds the reply to the transaction change call: the resulting EmporiumTransaction read from the
 * transaction key, in a body shaped like the product update reply.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumTransaction;
import com.google.gson.annotations.SerializedName;

public class PostEmporiumTransactionIdResponse extends GenericResponse<PostEmporiumTransactionIdResponse.ResonseBody> {
    /**
     * Non-static inner class, so each body is tied to an enclosing response instance.
     */
    public class ResonseBody extends ResponsePayload {
        @SerializedName("transaction")
        private EmporiumTransaction transaction;

        public EmporiumTransaction getTransaction() {
            return this.transaction;
        }

        public void setTransaction(EmporiumTransaction emporiumTransaction) {
            this.transaction = emporiumTransaction;
        }
    }
}
