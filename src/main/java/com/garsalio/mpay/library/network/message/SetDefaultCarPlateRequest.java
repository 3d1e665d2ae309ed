package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Makes a car plate of the user the default one.
 * Sent as "setDefaultCarPlate" to the v3/UserJson servlet.
 */
public class SetDefaultCarPlateRequest extends RestRequest<SetDefaultCarPlateRequest.RequestBody> {

    public SetDefaultCarPlateRequest() {
        super("setDefaultCarPlate", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("id")
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
