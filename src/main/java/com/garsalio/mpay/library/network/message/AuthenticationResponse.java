/*
 * Maps the reply to the username and password login: a loyalty session ID, a ticket ID, user data
 * and the list of field names the server reports under "notEditableFields". All four fields have
 * getters and setters, so code can also patch the payload after parsing.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthenticationResponse extends GenericResponse<AuthenticationResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("loyaltySessionID")
        private String loyaltySessionID;

        /**
         * This stays null when the reply leaves out the "notEditableFields" key, so callers should
         * check before iterating.
         */
        @SerializedName("notEditableFields")
        private List<String> notEditableFieldList;

        @SerializedName("ticketID")
        private String ticketID;

        @SerializedName("userData")
        private UserData userData;

        public String getLoyaltySessionID() {
            return loyaltySessionID;
        }

        public List<String> getNotEditableFieldList() {
            return notEditableFieldList;
        }

        public String getTicketID() {
            return ticketID;
        }

        public UserData getUserData() {
            return userData;
        }

        public void setLoyaltySessionID(String loyaltySessionID) {
            this.loyaltySessionID = loyaltySessionID;
        }

        public void setNotEditableFieldList(List<String> notEditableFieldList) {
            this.notEditableFieldList = notEditableFieldList;
        }

        public void setTicketID(String ticketID) {
            this.ticketID = ticketID;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }

    }


}
