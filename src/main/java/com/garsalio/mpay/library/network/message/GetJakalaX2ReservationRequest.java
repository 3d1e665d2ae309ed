/*
 * Builds a "getJakalaX2Reservation" request whose body is set to null. The empty RequestBody type
 * is used as the type argument and is not instantiated here.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class GetJakalaX2ReservationRequest extends RestRequest<GetJakalaX2ReservationRequest.RequestBody> {

    public GetJakalaX2ReservationRequest() {
        super("getJakalaX2Reservation", false);
        setBody(null);
    }

    // Request Body
    public static class RequestBody implements RequestPayload {
    }
}
