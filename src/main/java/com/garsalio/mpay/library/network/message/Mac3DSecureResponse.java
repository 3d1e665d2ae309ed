/*
 * Models the reply to mac3DSecure. The payload carries a single encryptedRequest string, which is
 * null when absent.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class Mac3DSecureResponse extends GenericResponse<Mac3DSecureResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The class neither decodes nor checks this value; it only holds what the JSON supplied.
         */
        @SerializedName("encryptedRequest")
        private String encryptedRequest;

        public String getEncryptedRequest() {
            return encryptedRequest;
        }

        public void setEncryptedRequest(String encryptedRequest) {
            this.encryptedRequest = encryptedRequest;
        }
    }
}
