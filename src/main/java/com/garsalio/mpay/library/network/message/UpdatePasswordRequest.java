package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Changes the password: the old one goes as its PBKDF2 hash, the new one as typed.
 * Sent as "updatePassword" to the v3/UserJson servlet.
 */
public class UpdatePasswordRequest extends RestRequest<UpdatePasswordRequest.RequestBody> {

    public UpdatePasswordRequest() {
        super("updatePassword", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("oldPasswordH")
        private String oldPassword;

        @SerializedName("newPassword")
        private String newPassword;

        public void setOldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }
    }
}
