/*
 * Reads the reply to the Solrabex PoP approval, whose only payload field is an authorization
 * token.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class ApproveSolrabexPopTransactionResponse extends GenericResponse<ApproveSolrabexPopTransactionResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {

        /**
         * There is no setter, so this value comes only from the parsed JSON.
         */
        @SerializedName("authorizationToken")
        private String authorizationToken;

        public String getAuthorizationToken() {
            return authorizationToken;
        }

    }


}
