/*
 * Sends the "retrieveApplicationSettings" call. Its RequestBody has no fields, so the body
 * serializes as an empty JSON object.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveApplicationSettingsRequest extends RestRequest<RetrieveApplicationSettingsRequest.RequestBody> {

    public RetrieveApplicationSettingsRequest() {
        super("retrieveApplicationSettings", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
