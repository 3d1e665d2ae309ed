/*
 * Describes the updateTermsOfService call as a RestRequest whose body pairs a UserData object with
 * an Integer version. Each value is sent under the JSON key named in its annotation, and the
 * constructor installs an empty body for the setters to fill.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class UpdateTermsOfServiceRequest extends RestRequest<UpdateTermsOfServiceRequest.RequestBody> {


    public static class RequestBody implements RequestPayload {

        @SerializedName("userData")
        private UserData userData;
        /**
         * Boxed Integer, so it stays null until setVersion runs instead of defaulting to 0.
         */
        @SerializedName("version")
        private Integer version;

        public UserData getUserData() {
            return userData;
        }

        public Integer getVersion() {
            return version;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }
    }

    public UpdateTermsOfServiceRequest() {
        // Passes the operation name and false to RestRequest, then installs a fresh body whose two
        // fields start null.
        super("updateTermsOfService", false);
        super.setBody(new RequestBody());
    }


}
