/*
 * Sends the "getMissions" call. Its RequestBody declares no fields, so Gson writes the body as an
 * empty JSON object.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveMissionRequest extends RestRequest<RetrieveMissionRequest.RequestBody> {

    public RetrieveMissionRequest() {
        super("getMissions", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
