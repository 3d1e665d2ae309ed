package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Lists the cities with on-street parking.
 * Sent as "retrieveParkingCity" to the v3/ParkingJson servlet.
 */
public class RetrieveParkingCityRequest extends RestRequest<RetrieveParkingCityRequest.RequestBody> {

    public RetrieveParkingCityRequest() {
        super("retrieveParkingCity", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
