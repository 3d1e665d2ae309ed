/*
 * Holds the one string, under the key "fiscalCode", that the reply's payload carries, as the body
 * type of a GenericResponse.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class GenerateFiscalCodeResponse extends GenericResponse<GenerateFiscalCodeResponse.ResonseBody> {

    // Response Body
    public class ResonseBody extends ResponsePayload {

        // Fields
        @SerializedName("fiscalCode")
        private String fiscalCode;

        // Getters and Setters
        public String getFiscalCode() {
            // Null if the reply has no "fiscalCode" key.
            return fiscalCode;
        }

        public void setFiscalCode(String fiscalCode) {
            this.fiscalCode = fiscalCode;
        }
    }
}
