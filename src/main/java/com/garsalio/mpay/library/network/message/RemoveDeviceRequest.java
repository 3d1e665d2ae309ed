/*
 * Builds the "removeActiveUserDevice" call. The constructor attaches an empty RequestBody, and the
 * caller sets a device id, which Gson sends under the key userDeviceID.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RemoveDeviceRequest extends RestRequest<RemoveDeviceRequest.RequestBody> {

    public RemoveDeviceRequest() {
        super("removeActiveUserDevice", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * The Java name mobileDeviceId differs from the JSON key userDeviceID. The setter's
         * parameter pinDevice carries this same value.
         */
        @SerializedName("userDeviceID")
        private String mobileDeviceId;

        public String getMobileDeviceId() {
            return mobileDeviceId;
        }

        public void setMobileDeviceId(String pinDevice) {
            this.mobileDeviceId = pinDevice;
        }
    }
}
