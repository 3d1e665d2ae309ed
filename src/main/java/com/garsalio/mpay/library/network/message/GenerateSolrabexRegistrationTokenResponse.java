/*
 * Exposes the "registrationToken" string of a reply's payload as the body type of a
 * GenericResponse.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class GenerateSolrabexRegistrationTokenResponse extends GenericResponse<GenerateSolrabexRegistrationTokenResponse.ResponseBody> {

    // Response Body
    public class ResponseBody extends ResponsePayload {

        // Fields
        @SerializedName("registrationToken")
        private String registrationToken;

        // Getters and setters
        public String getRegistrationToken() {
            // No setter exists, so the field can be filled only by reflection during
            // deserialization and is otherwise null.
            return registrationToken;
        }
    }
}
