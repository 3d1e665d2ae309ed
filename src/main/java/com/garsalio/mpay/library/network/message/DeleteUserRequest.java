/*
 * Request for the "deleteUser" operation. The body declares no fields, so the operation name is
 * all this class supplies.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class DeleteUserRequest extends RestRequest<DeleteUserRequest.RequestBody> {

    public DeleteUserRequest() {
        super("deleteUser", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
