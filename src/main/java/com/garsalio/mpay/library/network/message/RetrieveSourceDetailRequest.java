/*
 * Builds the request for the retrieveSourceDetail operation. The constructor registers that name
 * and attaches an empty RequestBody. The caller fills it with the source identifier, its code
 * type, two optional flags and the user's position. Gson writes each field under its
 * SerializedName key, so the Java name and the wire name can differ only through the annotation.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.LocationData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrieveSourceDetailRequest extends RestRequest<RetrieveSourceDetailRequest.RequestBody> {

    /* ============================================================================================
     * Constructor
     * ============================================================================================ */

    public RetrieveSourceDetailRequest(){
        super("retrieveSourceDetail",false);
        super.setBody(new RequestBody());
    }

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public static class RequestBody implements RequestPayload {

        @SerializedName("codeType")
        private String codeType;

        /**
         * Boxed Boolean rather than boolean, so the flag has three states: true, false, or null
         * when never set, which a primitive could not express.
         */
        @SerializedName("skip")
        private Boolean skip;

        /**
         * Gson matches keys case-sensitively, so the capital ID in sourceID is part of the wire
         * contract.
         */
        @SerializedName("sourceID")
        private String sourceID;

        @SerializedName("useExternalNonce")
        private Boolean useExternalNonce;

        /**
         * Reuses the LocationData model that also appears in the station finder responses; it
         * stays null unless setUserPosition is called.
         */
        @SerializedName("userPosition")
        private LocationData userPosition;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public String getCodeType() {
            return codeType;
        }

        public Boolean getSkip() {
            return skip;
        }

        public String getSourceID() {
            return sourceID;
        }

        public Boolean getUseExternalNonce() {
            return useExternalNonce;
        }

        public LocationData getUserPosition() {
            return userPosition;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public void setSkip(Boolean skip) {
            this.skip = skip;
        }

        public void setSourceID(String sourceID) {
            this.sourceID = sourceID;
        }

        public void setUseExternalNonce(Boolean useExternalNonce) {
            this.useExternalNonce = useExternalNonce;
        }

        public void setUserPosition(LocationData userPosition) {
            this.userPosition = userPosition;
        }

    }

}
