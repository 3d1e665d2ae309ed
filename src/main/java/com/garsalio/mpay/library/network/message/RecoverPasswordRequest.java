/*
 * Builds the password recovery request. The constructor passes rescuePasswordMethod as the
 * operation name, and the caller sets the email and a user type on the attached body.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RecoverPasswordRequest extends RestRequest<RecoverPasswordRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        /**
         * This field is public as well as having a getter and setter, so it can be assigned
         * directly. userType below is boxed and stays null until set.
         */
        @SerializedName("email")
        public String email;

        @SerializedName("userType")
        private Integer userType;

        public String getEmail() {
            return email;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }
    }

    public RecoverPasswordRequest() {
        super("rescuePasswordMethod", false);
        super.setBody(new RequestBody());
    }
}
