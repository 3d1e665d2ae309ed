/*
 * Builds a "getSubscriptionsByUser" request and sets an empty RequestBody instance at
 * construction, unlike the requests here that set the body to null.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

/**
 * Request of the getSubscriptionsByUser backend service
 */
public class GetSubscriptionsByUserRequest extends RestRequest<GetSubscriptionsByUserRequest.RequestBody> {

    public GetSubscriptionsByUserRequest() {
        super("getSubscriptionsByUser", false);
        setBody(new RequestBody());
    }

    // Request Body
    public static class RequestBody implements RequestPayload {
    }
}
