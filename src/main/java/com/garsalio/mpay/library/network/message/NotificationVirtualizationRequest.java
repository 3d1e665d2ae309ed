/*
 * Builds the request for the notificationVirtualization operation. Its body declares no fields, so
 * the constructor's operation name is all that sets it apart.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class NotificationVirtualizationRequest extends RestRequest<NotificationVirtualizationRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {

    }

    public NotificationVirtualizationRequest() {
        super("notificationVirtualization", false);
        super.setBody(new RequestBody());
    }
}
