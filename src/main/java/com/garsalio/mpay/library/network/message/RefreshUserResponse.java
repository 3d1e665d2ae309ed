/*
 * Maps the reply to the user data refresh. Gson fills the body with the user's data, a loyalty
 * session id, a ticket id and the list of field names reported as not editable. The body is a
 * non-static inner class, so code that creates one with new needs an enclosing RefreshUserResponse
 * instance.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefreshUserResponse extends GenericResponse<RefreshUserResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The Java name differs from the JSON key notEditableFields. Renaming the field is
         * harmless, but the annotation value must keep matching the reply.
         */
        @SerializedName("notEditableFields")
        private List<String> notEditableFieldList;

        @SerializedName("loyaltySessionID")
        private String loyaltySessionID;

        @SerializedName("ticketID")
        private String ticketID;

        @SerializedName("userData")
        private UserData userData;

        public String getLoyaltySessionID() {
            return loyaltySessionID;
        }

        /**
         * Returns the list Gson built, or null when the key was absent. Callers get that same list
         * object, not a copy.
         */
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
