/*
 * Maps the Enjoy authentication reply, which extends GenericEnjoyResponse rather than
 * GenericResponse. Its payload carries a status code and message of its own alongside a ticket ID
 * and the user's data.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericEnjoyResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EnjoyUserData;
import com.google.gson.annotations.SerializedName;

public class AuthenticationEnjoyResponse extends GenericEnjoyResponse<AuthenticationEnjoyResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The status code and message arrive as strings inside the payload, apart from anything
         * GenericEnjoyResponse holds itself.
         */
        @SerializedName("statusCode")
        private String statusCode;

        @SerializedName("statusMessage")
        private String statusMessage;

        @SerializedName("ticketID")
        private String ticketID;

        /**
         * The JSON key is "userData", but the field and its accessors are named enjoyUserData and
         * typed as EnjoyUserData.
         */
        @SerializedName("userData")
        private EnjoyUserData enjoyUserData;

        public EnjoyUserData getEnjoyUserData() {
            return enjoyUserData;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public String getTicketID() {
            return ticketID;
        }

        public void setEnjoyUserData(EnjoyUserData enjoyUserData) {
            this.enjoyUserData = enjoyUserData;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        public void setTicketID(String ticketID) {
            this.ticketID = ticketID;
        }

    }


}
