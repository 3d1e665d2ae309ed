/*
 * Builds a "getUserPromos" request whose body is set to null. The empty RequestBody type serves as
 * the generic type argument and is not instantiated here.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

/**
 * Request of the getUserPromos backend service
 */
public class GetUserPromosRequest extends RestRequest<GetUserPromosRequest.RequestBody> {

    public GetUserPromosRequest() {
        super("getUserPromos", false);
        setBody(null);
    }

    // Request Body
    public static class RequestBody implements RequestPayload {
    }
}
