/*
 * Describes a POST that sends an email address, a captcha code and a social provider value to a
 * fixed email check path. The constructor installs an empty RequestBody, and callers fill it
 * through its setters before the request is sent.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostCheckEmailRequest extends GenericPostRequest<PostCheckEmailRequest.RequestBody> {

    /**
     * Setting the body here means a freshly built request already has a body to fill.
     */
    public PostCheckEmailRequest() {
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        // Fixed path after the session prefix; nothing from the body goes into the URL.
        return SessionManager.getInstance().apiKey + "cu/app/email/check/v2";
    }

    public static class RequestBody implements RequestPayload {
        @SerializedName("captchaCode")
        private String captchaCode;

        @SerializedName("email")
        private String email;

        @com.google.gson.annotations.SerializedName("sapSocialProvider")
        private String sapSocialProvider;

        public String getCaptchaCode() {
            return this.captchaCode;
        }

        public String getEmail() {
            return this.email;
        }

        public String getSapSocialProvider() {
            return this.sapSocialProvider;
        }

        /**
         * Only this setter returns the body, so calls on it can be chained; the other two return
         * nothing.
         */
        public RequestBody setCaptchaCode(String captchaCode) {
            this.captchaCode = captchaCode;
            return this;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setSapSocialProvider(String sapSocialProvider) {
            this.sapSocialProvider = sapSocialProvider;
        }
    }
}
