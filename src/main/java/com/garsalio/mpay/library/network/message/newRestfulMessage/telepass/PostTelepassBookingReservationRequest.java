/*
 * Builds the POST that books a reservation. The URL is a fixed path after the session's apiKey
 * value, and the body holds the plate, a request id, the service, the station and the time slot.
 * The constructor attaches an empty body, so each field is null until a caller sets it; nothing
 * here checks that the fields are filled or consistent.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostTelepassBookingReservationRequest extends GenericPostRequest<PostTelepassBookingReservationRequest.RequestBody> {

    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;
        return apiKey + "telepass/booking/reservation";
    }

    public PostTelepassBookingReservationRequest() {
        super();
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("plate_number")
        private String plateNumber;

        /**
         * Sent as request_id. Its value comes from the caller and is not generated here.
         */
        @SerializedName("request_id")
        private String requestId;

        @SerializedName("service")
        private String service;

        /**
         * Sent in the body here, whereas the station detail request puts the station id in the
         * URL.
         */
        @SerializedName("station_id")
        private String stationId;

        /**
         * The Java name is timeSlot but the JSON key is timeslot; the slot format is whatever the
         * caller passes.
         */
        @SerializedName("timeslot")
        private String timeSlot;

        public RequestBody() {
        }


        public String getPlateNumber() {
            return plateNumber;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getService() {
            return service;
        }

        public String getStationId() {
            return stationId;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }
    }
}
