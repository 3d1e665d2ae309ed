/*
 * Builds a "getMktIntPromoList" request and sets an empty RequestBody instance at construction, so
 * the request holds a body object with no fields.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

/**
 * Request of the getMktIntPromoList method
 */
public class GetMktIntPromoListRequest extends RestRequest<GetMktIntPromoListRequest.RequestBody> {

    public GetMktIntPromoListRequest() {
        super("getMktIntPromoList", false);
        setBody(new RequestBody());
    }

    // Request Body
    public static class RequestBody implements RequestPayload {
    }
}
