package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Records that the user was asked about location use.
 * Sent as "updateGeoFlag" to the v3/UserJson servlet.
 */
public class UpdateGeoFlagRequest extends RestRequest<UpdateGeoFlagRequest.RequestBody> {

    public UpdateGeoFlagRequest() {
        super("updateGeoFlag", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
