/*
 * Builds a "getAwardList" request with an empty RequestBody object set at construction, so the
 * body is present even though it has no fields.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class GetAwardListRequest extends RestRequest<GetAwardListRequest.RequestBody> {

    public GetAwardListRequest() {
        super("getAwardList", false);
        setBody(new RequestBody());
    }

    // Request Body
    public static class RequestBody implements RequestPayload {
    }
}
