/*
 * Builds the validateField call, whose body holds four strings: a captcha code, a type, a
 * verification code and the field being verified. The constructor installs an empty body, and
 * callers fill it through its setters.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class ValidateFieldRequest extends RestRequest<ValidateFieldRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {

        @SerializedName("captchaCode")
        private String captchaCode;

        @SerializedName("type")
        private String type;

        @SerializedName("verificationCode")
        private String verificationCode;

        @SerializedName("verificationField")
        private String verificationField;

        public String getCaptchaCode() {
            return captchaCode;
        }

        public String getType() {
            return type;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public String getVerificationField() {
            return verificationField;
        }

        /**
         * Only this setter returns the body, so it alone can start a chain. The other three return
         * void and must be called as separate statements.
         */
        public RequestBody setCaptchaCode(String captchaCode) {
            this.captchaCode = captchaCode;
            return this;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }

        public void setVerificationField(String verificationField) {
            this.verificationField = verificationField;
        }

    }

    public ValidateFieldRequest() {
        super("validateField", false);
        // Gives RestRequest a fresh body whose four string fields stay null until set.
        super.setBody(new RequestBody());
    }
}
