/*
 * Requests one notification by its ID. The constructor installs an empty body, and the caller sets
 * notificationID on it.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrieveNotificationRequest extends RestRequest<RetrieveNotificationRequest.RequestBody> {


    public RetrieveNotificationRequest() {
        super("retrieveNotification", false);

        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @Expose
        @SerializedName("notificationID")
        private int notificationID;

        public int getNotificationID() {
            return notificationID;
        }

        public void setNotificationID(int notificationID) {
            this.notificationID = notificationID;
        }
    }



}
