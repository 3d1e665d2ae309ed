/*
 * Parsed reply that follows the Solrabex transaction request, exposing an authorization token and
 * a transaction ID.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class CreateSolrabexTransactionResponse extends GenericResponse<CreateSolrabexTransactionResponse.ResponseBody> {


    /**
     * The class has getters only. Its two fields have no setters, so their values come from
     * parsing alone, and each is null if its key is absent.
     */
    public class ResponseBody extends ResponsePayload {
        @SerializedName("authorizationToken")
        private String authorizationToken;

        @SerializedName("transactionID")
        private String transactionID;

        public String getAuthorizationToken() {
            return authorizationToken;
        }

        public String getTransactionID() {
            return transactionID;
        }
    }
}
