/*
 * Typed response holding a list of transactions, which Gson fills from the "transactions" key into
 * the inner ResponseBody.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAltTransactionsResponse extends GenericResponse<GetAltTransactionsResponse.ResponseBody> {
    public class ResponseBody extends ResponsePayload {


        /**
         * The Java field name is singular while the JSON key is plural; SerializedName ties them
         * together, so renaming the field or its accessors does not change the wire format.
         */
        @SerializedName("transactions")
        private List<AltTransaction> transaction;

        public List<AltTransaction> getTransaction() {
            return transaction;
        }

        public void setTransaction(List<AltTransaction> transaction) {
            this.transaction = transaction;
        }

    }
}
