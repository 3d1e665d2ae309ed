/*
 * Builds a POST that registers a deadline reminder for a personal vehicle, sending expiry, service
 * and vehicle_id as JSON to the vehicles reminder path. Unlike the by-id vehicle update, the
 * vehicle id travels in the body here, not in the URL.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostReminderGarageDeadlineRequest extends GenericPostRequest<PostReminderGarageDeadlineRequest.RequestBody> {

    public PostReminderGarageDeadlineRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Expiry is a plain string, so its format is whatever the caller passes, and nothing here
         * parses or checks it.
         */
        @SerializedName("expiry")
        private String expiry;
        @SerializedName("service")
        private String service;
        @SerializedName("vehicle_id")
        private String vehicleId;

        public String getExpiry() {
            return expiry;
        }

        public String getService() {
            return service;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setExpiry(String expiry) {
            this.expiry = expiry;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "user/personal/vehicles/reminder";
    }
}
