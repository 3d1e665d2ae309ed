/*
 * Builds the request for the logout operation. The attached body has no fields, so nothing beyond
 * the operation name is supplied.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class LogoutRequest extends RestRequest<LogoutRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
    }

    public LogoutRequest() {
        super("logout", false);
        super.setBody(new RequestBody());
    }
}
