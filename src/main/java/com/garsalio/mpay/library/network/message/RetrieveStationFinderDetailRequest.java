/*
 * Builds the request for the retrieveStationFinderDetail operation. The constructor registers that
 * name and attaches an empty body whose only field is the station id, set through setStaionId.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrieveStationFinderDetailRequest extends RestRequest<RetrieveStationFinderDetailRequest.RequestBody> {

    /* ============================================================================================
     * Constructor
     * ============================================================================================ */

    public RetrieveStationFinderDetailRequest(){
        super("retrieveStationFinderDetail",false);
        super.setBody(new RequestBody());
    }

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public static class RequestBody implements RequestPayload {

        /**
         * The Java field is spelled staionId, but the annotation maps it to the JSON key
         * stationId. The wire name follows the annotation, not the field name.
         */
        @SerializedName("stationId")
        private String staionId;

        public String getStaionId() {
            return staionId;
        }

        public void setStaionId(String staionId) {
            this.staionId = staionId;
        }

    }

}
