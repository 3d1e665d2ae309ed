/*
 * Builds a "getParkingCity" request with an empty RequestBody instance set at construction, so the
 * request holds a body object with no fields.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class GetParkingCityRequest extends RestRequest<GetParkingCityRequest.RequestBody> {

    public GetParkingCityRequest() {
        super("getParkingCity", false);
        setBody(new RequestBody());
    }

    // Request Body
    public static class RequestBody implements RequestPayload {
    }
}
