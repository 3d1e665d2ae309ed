package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks for the landing pages to show.
 * Sent as "getLanding" to the v3/UserJson servlet.
 */
public class GetLandingRequest extends RestRequest<GetLandingRequest.RequestBody> {

    public GetLandingRequest() {
        super("getLanding", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
