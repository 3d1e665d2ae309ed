/*
 * Sends the "retrieveActiveDevice" call. Its RequestBody declares no fields, so Gson writes an
 * empty JSON object.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveActiveDeviceRequest extends RestRequest<RetrieveActiveDeviceRequest.RequestBody> {

    public RetrieveActiveDeviceRequest() {
        super("retrieveActiveDevice", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
