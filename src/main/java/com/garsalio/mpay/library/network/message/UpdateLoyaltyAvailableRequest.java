package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Turns the loyalty program on or off for the user.
 * Sent as "updateLoyaltyAvailable" to the v3/UserJson servlet.
 */
public class UpdateLoyaltyAvailableRequest extends RestRequest<UpdateLoyaltyAvailableRequest.RequestBody> {

    public UpdateLoyaltyAvailableRequest() {
        super("updateLoyaltyAvailable", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("enabled")
        private boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
