/*
 * Builds the request for the retrieveTermsOfService operation. The constructor registers that name
 * and attaches an empty body, which the caller fills with an optional-terms flag and a version
 * number.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrieveTermsOfServiceRequest extends RestRequest<RetrieveTermsOfServiceRequest.RequestBody> {

    /* ============================================================================================
     * Constructor
     * ============================================================================================ */

    public RetrieveTermsOfServiceRequest(){
        super("retrieveTermsOfService",false);
        super.setBody(new RequestBody());
    }

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public static class RequestBody implements RequestPayload {

        /**
         * Primitive boolean, so it is sent as false unless setOptional(true) is called. The JSON
         * key stays isOptional because the annotation fixes it, whatever the accessors are named.
         */
        @SerializedName("isOptional")
        private boolean isOptional;

        /**
         * Boxed Integer, so, unlike isOptional, the version can stay null when it is never set.
         */
        @SerializedName("version")
        private Integer version;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public Integer getVersion() {
            return version;
        }

        public boolean isOptional() {
            return isOptional;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setOptional(boolean optional) {
            // The bare isOptional here is the field, since the parameter is named optional.
            isOptional = optional;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

    }

}
