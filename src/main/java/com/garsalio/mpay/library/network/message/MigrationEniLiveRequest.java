/*
 * Builds the request for the migrationEniLive operation. The caller fills the attached body with a
 * migration type, the source account's email, password and user type, and a UserData object, each
 * sent under the JSON key in its annotation.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class MigrationEniLiveRequest extends RestRequest<MigrationEniLiveRequest.RequestBody> {
    public static class RequestBody implements RequestPayload {

        @SerializedName("migrationType")
        private String migrationType;

        @SerializedName("sourceUserEmail")
        private String sourceUserEmail;

        /**
         * This is held and sent exactly as the caller set it; the body does no checking or
         * transformation of any of its fields.
         */
        @SerializedName("sourceUserPassword")
        private String sourceUserPassword;

        /**
         * This is a boxed Integer, so it stays null until set. With Gson's default settings, a
         * null field is left out of the JSON instead of being sent as 0.
         */
        @SerializedName("sourceUserType")
        private Integer sourceUserType;

        @SerializedName("userData")
        private UserData userData;

        public String getMigrationType() {
            return migrationType;
        }

        public String getSourceUserEmail() {
            return sourceUserEmail;
        }

        public String getSourceUserPassword() {
            return sourceUserPassword;
        }

        public Integer getSourceUserType() {
            return sourceUserType;
        }

        public UserData getUserData() {
            return userData;
        }

        public void setMigrationType(String migrationType) {
            this.migrationType = migrationType;
        }

        public void setSourceUserEmail(String sourceUserEmail) {
            this.sourceUserEmail = sourceUserEmail;
        }

        public void setSourceUserPassword(String sourceUserPassword) {
            this.sourceUserPassword = sourceUserPassword;
        }

        public void setSourceUserType(Integer sourceUserType) {
            this.sourceUserType = sourceUserType;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }
    }

    public MigrationEniLiveRequest() {
        super("migrationEniLive", false);
        super.setBody(new RequestBody());
    }
}
