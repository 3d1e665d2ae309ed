/*
 * Models the reply to notificationVirtualization; its payload declares no fields beyond those
 * inherited from ResponsePayload.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class NotificationVirtualizationResponse extends GenericResponse<NotificationVirtualizationResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {
    }

}
