/*
 * Maps the Multicard login reply: a loyalty session ID, a ticket ID, user data and a list of field
 * names under "notEditableFields".
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthenticationMulticardResponse extends GenericResponse<AuthenticationMulticardResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {

        @SerializedName("loyaltySessionID")
        private String loyaltySessionID;

        @SerializedName("notEditableFields")
        private List<String> notEditableFieldList;

        @SerializedName("ticketID")
        private String ticketID;

        @SerializedName("userData")
        private UserData userData;

        public String getLoyaltySessionID() {
            return loyaltySessionID;
        }

        public String getTicketID() {
            return ticketID;
        }

        public UserData getUserData() {
            return userData;
        }

        /**
         * Lets code replace the parsed user data. The loyalty session ID, ticket ID and field list
         * can come only from the JSON.
         */
        public void setUserData(UserData pUserData) {
            userData = pUserData;
        }

    }


}
