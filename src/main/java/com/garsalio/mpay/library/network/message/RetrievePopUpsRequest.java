/*
 * Request for "retrievePopUps" with a body that has no fields; the constructor installs that body,
 * and a caller sets nothing.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrievePopUpsRequest extends RestRequest<RetrievePopUpsRequest.RequestBody> {


    public RetrievePopUpsRequest() {
        super("retrievePopUps", false);

        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

    }

}
