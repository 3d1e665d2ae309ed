/*
 * Builds the checkEmail request, whose body carries an email address and a captcha code under the
 * JSON keys "email" and "captchaCode". The constructor attaches a fresh body, and callers fill
 * both values through its setters before the request is used.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class CheckEmailRequest extends RestRequest<CheckEmailRequest.RequestBody> {

    public CheckEmailRequest(){
        super("checkEmail", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        @SerializedName("captchaCode")
        private String captchaCode;

        @SerializedName("email")
        private String email;

        public String getCaptchaCode() {
            return captchaCode;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Returns the body itself so calls can be chained. setEmail returns void, so it must be
         * called as a separate statement or placed last in a chain.
         */
        public RequestBody setCaptchaCode(String captchaCode) {
            this.captchaCode = captchaCode;
            return this;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

}
