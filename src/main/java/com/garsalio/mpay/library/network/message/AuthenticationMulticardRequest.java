/*
 * Builds the "authenticationMulticard" login call. At construction its body is prefilled with a
 * generated request ID, the source "MULTICARD", and the device and install IDs from
 * SessionManager; the caller supplies the username and code.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.util.ConnectionUtil;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RestRequest;
import app.network.RequestPayload;

public class AuthenticationMulticardRequest extends RestRequest<AuthenticationMulticardRequest.RequestBody> {

    public AuthenticationMulticardRequest() {
        super("authenticationMulticard", false);
        super.setBody(new RequestBody());
        // The credential is set to null here, as in the other login requests in this package.
        super.setCredential(null);
    }


    public static class RequestBody implements RequestPayload   {

        @SerializedName("code")
        private String code;

        @SerializedName("deviceToken")
        private String deviceToken;

        @SerializedName("requestID")
        private String requestID = ConnectionUtil.generateClientId();

        /**
         * Defaults to "MULTICARD"; setSource can replace it.
         */
        @SerializedName("source")
        private String source = "MULTICARD";

        @SerializedName("username")
        private String username;

        /**
         * Read once from SessionManager when the body is created. deviceName takes the install ID,
         * and neither field has a setter here.
         */
        @SerializedName("deviceID")
        private String deviceID = SessionManager.getInstance().getDeviceId();

        @SerializedName("deviceName")
        private String deviceName = SessionManager.getInstance().getInstallId();


        public String getDeviceID() {
            return deviceID;
        }

        /**
         * Returns the value sent under the "code" key, which is the same field that setCode
         * writes.
         */
        public String getPassword() {
            return code;
        }

        public String getSource() {
            return source;
        }

        public void setCode(String pCode) {
            code = pCode;
        }

        public void setSource(String pSource) {
            source = pSource;
        }

        public void setUsername(String pUsername) {
            username = pUsername;
        }

    }


}
