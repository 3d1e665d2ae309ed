/*
 * Sends the "refreshUserData" call. RequestBody declares no fields, so Gson writes the body as an
 * empty JSON object.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RefreshUserRequest extends RestRequest<RefreshUserRequest.RequestBody> {

    public RefreshUserRequest() {
        super("refreshUserData", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
