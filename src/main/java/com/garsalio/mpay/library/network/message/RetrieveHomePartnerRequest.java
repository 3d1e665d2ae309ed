/*
 * Sends the "getHomePartnerList" call. RequestBody declares no fields, so the body goes out as an
 * empty JSON object.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveHomePartnerRequest extends RestRequest<RetrieveHomePartnerRequest.RequestBody> {

    public RetrieveHomePartnerRequest() {
        super("getHomePartnerList", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
