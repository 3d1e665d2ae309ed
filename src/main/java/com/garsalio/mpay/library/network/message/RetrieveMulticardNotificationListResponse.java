/*
 * Parses the reply that lists notifications. Gson fills the single "notifications" list, which has
 * no setter here and stays null when the key is absent.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Notification;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetrieveMulticardNotificationListResponse extends GenericResponse<RetrieveMulticardNotificationListResponse.ResponseBody> {


    public static class ResponseBody extends ResponsePayload {

        @SerializedName("notifications")
        private ArrayList<Notification> notifications;

        public ArrayList<Notification> getNotifications() {
            return notifications;
        }
    }


}
