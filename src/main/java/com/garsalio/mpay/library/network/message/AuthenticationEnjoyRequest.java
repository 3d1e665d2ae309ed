/*
 * Builds the "authenticationService" login call, carrying a username, a password, an operator ID
 * and a request ID built from the app version and the current time.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.MethodRequest;
import app.network.RequestPayload;
import app.session.SessionManager;

import java.util.Calendar;

public class AuthenticationEnjoyRequest extends MethodRequest<AuthenticationEnjoyRequest.RequestBody> {

    public AuthenticationEnjoyRequest() {
        super("authenticationService");
        // Uses setPayloadEnjoy rather than setBody, because this class extends MethodRequest, not
        // RestRequest.
        super.setPayloadEnjoy(new RequestBody());
    }


    public static class RequestBody implements RequestPayload   {

        @SerializedName("password")
        private String password;

        /**
         * Built when the body is constructed, so a request kept and sent later still carries this
         * first ID. For version code 57 and a clock reading of 1234 ms, the value is
         * "AND-57-1234-N".
         */
        @SerializedName("requestID")
        private String requestID = "AND-"+ SessionManager.getInstance().getVersionCode()+"-"+ Calendar.getInstance().getTimeInMillis()+"-N";

        /**
         * A boxed Integer that defaults to 1; setOperatorID also accepts null.
         */
        @SerializedName("operatorID")
        private Integer operatorID = 1;

        @SerializedName("username")
        private String username;


        public Integer getOperatorID() {
            return operatorID;
        }

        public String getPassword() {
            return password;
        }

        public String getRequestID() {
            return requestID;
        }

        public String getUsername() {
            return username;
        }

        public void setOperatorID(Integer operatorID) {
            this.operatorID = operatorID;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRequestID(String requestID) {
            this.requestID = requestID;
        }

        public void setUsername(String username) {
            this.username = username;
        }

    }


}
