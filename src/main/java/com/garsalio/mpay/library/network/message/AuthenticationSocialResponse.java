/*
 * Maps the social login reply. It has the same fields as the password login reply plus a refresh
 * token.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthenticationSocialResponse extends GenericResponse<AuthenticationSocialResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {

        @SerializedName("loyaltySessionID")
        private String loyaltySessionID;

        /**
         * Stays null when the reply has no "notEditableFields" key.
         */
        @SerializedName("notEditableFields")
        private List<String> notEditableFieldList;

        /**
         * Has a getter but no setter, so the refresh token comes only from the parsed JSON.
         */
        @SerializedName("refreshToken")
        private String refreshToken;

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

        public String getRefreshToken() {
            return refreshToken;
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

        /**
         * The four setters let code patch the parsed payload; refreshToken is the one field they
         * don't cover.
         */
        public void setUserData(UserData userData) {
            this.userData = userData;
        }

    }


}
