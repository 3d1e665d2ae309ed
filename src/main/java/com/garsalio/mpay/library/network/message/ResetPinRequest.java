/*
 * Builds the "resetPin" call. The constructor attaches an empty RequestBody, and the caller sets
 * the new PIN and the password, which Gson writes under newPin and password.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class ResetPinRequest extends RestRequest<ResetPinRequest.RequestBody> {

    public ResetPinRequest() {
        super("resetPin", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        @SerializedName("newPin")
        @Expose
        private String newPin;

        @SerializedName("password")
        @Expose
        private String password;

        public String getNewPin() {
            return newPin;
        }

        public String getPassword() {
            return password;
        }

        public void setNewPin(String newPin) {
            this.newPin = newPin;
        }

        public void setPassword(String password) { this.password = password; }
    }
}
