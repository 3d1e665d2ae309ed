/*
 * Builds the request for the retrieveStationFinderLight operation. The constructor registers that
 * name and attaches an empty body, which the caller fills with a list of numeric filter ids and a
 * latitude and longitude. Gson writes the list as a JSON array of numbers and the coordinates as
 * numbers under their annotation keys.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class RetrieveStationFinderLightRequest extends RestRequest<RetrieveStationFinderLightRequest.RequestBody> {

    /* ============================================================================================
     * Constructor
     * ============================================================================================ */

    public RetrieveStationFinderLightRequest(){
        super("retrieveStationFinderLight",false);
        super.setBody(new RequestBody());
    }

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public static class RequestBody implements RequestPayload {

        /**
         * setFilters stores the list reference as given, so later changes to that list show up in
         * this body too.
         */
        @SerializedName("filters")
        private List<Long> filters;

        /**
         * latitude and longitude are boxed Double, so an unset coordinate stays null instead of
         * 0.0, which would be a real point on the map.
         */
        @SerializedName("latitude")
        private Double latitude;

        @SerializedName("longitude")
        private Double longitude;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public List<Long> getFilters() {
            return filters;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setFilters(List<Long> filters) {
            this.filters = filters;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

    }

}
