/*
 * Request for the "createUserGuest" operation, whose body holds one captcha code under
 * "captchaCode".
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class CreateUserGuestRequest extends RestRequest<CreateUserGuestRequest.RequestBody> {

    public CreateUserGuestRequest() {
        super("createUserGuest", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * Null until setCaptchaCode is called. Nothing here checks the code's format or whether it
         * is empty.
         */
        @SerializedName("captchaCode")
        private String captchaCode;

        public String getCaptchaCode() {
            return captchaCode;
        }

        public void setCaptchaCode(String captchaCode) {
            this.captchaCode = captchaCode;
        }
    }
}
