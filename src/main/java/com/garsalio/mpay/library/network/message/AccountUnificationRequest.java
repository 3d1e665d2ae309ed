/*
 * Builds the accountUnification call. The constructor registers that service name with RestRequest
 * and attaches an empty body, which callers fill through the setters before sending. The nested
 * body holds the source account's type, email and password plus a migration type, each written
 * under its own SerializedName key.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class AccountUnificationRequest extends RestRequest<AccountUnificationRequest.RequestBody> {
    public AccountUnificationRequest() {
        // Passes false, where the Generic* base passes true; what the flag does is decided inside
        // RestRequest.
        super("accountUnification", false);
        // Every new request owns a fresh body, so setters on one request never affect another.
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {
        /**
         * A boxed Integer, so an unset type stays null rather than 0.
         */
        @SerializedName("sourceUserType")
        private Integer sourceUserType;

        @SerializedName("sourceUserEmail")
        private String sourceUserEmail;

        @SerializedName("sourceUserPassword")
        private String sourceUserPassword;

        @SerializedName("migrationType")
        private String migrationType;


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
    }


}
