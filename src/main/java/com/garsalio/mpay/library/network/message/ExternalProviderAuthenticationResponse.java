/*
 * Describes the payload of a reply that returns a loyalty session id, a ticket id, a UserData
 * object and a list of field names, each bound by Gson through its SerializedName key. All four
 * stay null when the reply omits their keys, and the getters hand back the stored references
 * without copying.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExternalProviderAuthenticationResponse extends GenericResponse<ExternalProviderAuthenticationResponse.ResonseBody> {

    // Response Body
    public class ResonseBody extends ResponsePayload {

        // Fields
        @SerializedName("loyaltySessionID")
        private String loyaltySessionID;
        /**
         * The JSON key "notEditableFields" differs from the field name, so renaming the field
         * keeps working, but changing the annotation string breaks the mapping.
         */
        @SerializedName("notEditableFields")
        private List<String> notEditableFieldList;
        @SerializedName("ticketID")
        private String ticketID;
        @SerializedName("userData")
        private UserData userData;

        // Getters and setters
        public String getLoyaltySessionID() {
            return loyaltySessionID;
        }

        public void setLoyaltySessionID(final String loyaltySessionID) {
            this.loyaltySessionID = loyaltySessionID;
        }

        public String getTicketID() {
            return ticketID;
        }

        public void setTicketID(final String ticketID) {
            this.ticketID = ticketID;
        }

        public UserData getUserData() {
            return userData;
        }

        public void setUserData(final UserData userData) {
            this.userData = userData;
        }

        public List<String> getNotEditableFieldList() {
            // Returns the list itself, so changes made by the caller show up in this body.
            return notEditableFieldList;
        }

        public void setNotEditableFieldList(final List<String> notEditableFieldList) {
            this.notEditableFieldList = notEditableFieldList;
        }
    }
}
