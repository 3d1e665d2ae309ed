/*
 * Sends the "getPartnerList" call. Its RequestBody declares no fields, so Gson writes an empty
 * JSON object.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveEarnPartnerRequest extends RestRequest<RetrieveEarnPartnerRequest.RequestBody> {

    public RetrieveEarnPartnerRequest() {
        super("getPartnerList", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
