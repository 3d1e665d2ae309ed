/*
 * Builds the request for the mac3DSecure operation. The caller puts a request string and a station
 * id on the body that the constructor attaches, each sent under the JSON key in its annotation,
 * and the matching Mac3DSecureResponse class carries an encryptedRequest string.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class Mac3DSecureRequest extends RestRequest<Mac3DSecureRequest.RequestBody> {
    public static class RequestBody implements RequestPayload {
        @SerializedName("requestString")
        private String requestString;

        @SerializedName("stationID")
        private String stationID;

        public String getRequestString() {
            return requestString;
        }

        public String getStationID() {
            return stationID;
        }

        public void setRequestString(String requestString) {
            this.requestString = requestString;
        }

        public void setStationID(String stationID) {
            this.stationID = stationID;
        }
    }

    public Mac3DSecureRequest() {
        super("mac3DSecure", false);
        super.setBody(new RequestBody());
    }

}
