/*
 * Builds the skipPlateNumberStep request; its body declares no fields, so the request has no
 * payload data of its own.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

@SuppressWarnings("WeakerAccess")
public class SkipPlateNumberStepRequest extends RestRequest<SkipPlateNumberStepRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
    }

    public SkipPlateNumberStepRequest() {
        super("skipPlateNumberStep", false);
        super.setBody(new RequestBody());
    }
}
