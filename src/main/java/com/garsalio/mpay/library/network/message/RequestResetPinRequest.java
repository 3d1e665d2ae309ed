/*
 * Sends the "requestResetPin" call. RequestBody has no fields, so Gson serializes the body as an
 * empty JSON object.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RequestResetPinRequest extends RestRequest<RequestResetPinRequest.RequestBody> {

    public RequestResetPinRequest() {
        super("requestResetPin", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }

}
