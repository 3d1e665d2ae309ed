package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Notification;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET user/notification: the user's notifications.
 */
public class GetNotificationsResponse extends GenericResponse<GetNotificationsResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("notifications")
        private List<Notification> notifications;

        public List<Notification> getNotifications() {
            return notifications;
        }
    }
}
