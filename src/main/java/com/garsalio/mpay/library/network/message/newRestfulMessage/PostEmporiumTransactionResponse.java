/*
 * Holds the reply to the transaction creation call: an EmporiumCatalog and an EmporiumTransaction
 * read from the catalog and transaction keys. Each stays null when its key is absent.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumCatalog;
import com.garsalio.mpay.library.network.message.model.EmporiumTransaction;
import com.google.gson.annotations.SerializedName;

public class PostEmporiumTransactionResponse extends GenericResponse<PostEmporiumTransactionResponse.ResonseBody> {
    /**
     * Non-static inner class named ResonseBody, the spelling used in the type argument. Gson fills
     * its fields directly, so the setters only serve code that builds a body by hand.
     */
    public class ResonseBody extends ResponsePayload {
        @SerializedName("catalog")
        private EmporiumCatalog catalog;

        @SerializedName("transaction")
        private EmporiumTransaction transaction;

        public EmporiumCatalog getCatalog() {
            return this.catalog;
        }

        public EmporiumTransaction getTransaction() {
            return this.transaction;
        }

        public void setCatalog(EmporiumCatalog emporiumCatalog) {
            this.catalog = emporiumCatalog;
        }

        public void setTransaction(EmporiumTransaction emporiumTransaction) {
            this.transaction = emporiumTransaction;
        }
    }
}
