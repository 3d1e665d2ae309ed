package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Lists the garage parkings of a city.
 * Sent as "getParkingByCity" to the v3/ParkingGPGJson servlet.
 */
public class GetEniParkingByCityRequest extends RestRequest<GetEniParkingByCityRequest.RequestBody> {

    public GetEniParkingByCityRequest() {
        super("getParkingByCity", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("city")
        private String city;

        public void setCity(String city) {
            this.city = city;
        }
    }
}
