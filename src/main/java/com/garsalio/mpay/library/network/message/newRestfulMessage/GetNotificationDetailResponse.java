package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Notification;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to GET user/notification/{id}: the notification.
 */
public class GetNotificationDetailResponse extends GenericResponse<GetNotificationDetailResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("notification")
        private Notification notification;

        public Notification getNotification() {
            return notification;
        }
    }
}
