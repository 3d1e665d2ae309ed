package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.ActivationRequest;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

/**
 * Request for the "generateSolrabexRegistrationToken" service. The body starts empty, and
 * activationRequest stays null until setActivationRequest is called on it.
 */
public class GenerateSolrabexRegistrationTokenRequest extends RestRequest<GenerateSolrabexRegistrationTokenRequest.RequestBody> {

    public GenerateSolrabexRegistrationTokenRequest() {
        super("generateSolrabexRegistrationToken", false);
        setBody(new RequestBody());
    }

    // Request Body
    public static class RequestBody implements RequestPayload {

        // Fields
        @SerializedName("activationRequest")
        private ActivationRequest activationRequest;

        // Getters and setters
        public ActivationRequest getActivationRequest() {
            return activationRequest;
        }

        public void setActivationRequest(final ActivationRequest activationRequest) {
            this.activationRequest = activationRequest;
        }
    }
}
