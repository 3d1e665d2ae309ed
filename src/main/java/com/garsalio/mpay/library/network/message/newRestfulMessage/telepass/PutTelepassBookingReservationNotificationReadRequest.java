/*
 * Builds a PUT to the notification_read path of a reservation, with the id in the URL and an empty
 * body.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericPutRequest;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PutTelepassBookingReservationNotificationReadRequest extends GenericPutRequest<PutTelepassBookingReservationNotificationReadRequest.RequestBody> {
    /**
     * Transient and defaults to 0; set it with setId before getRequestUrl is called.
     */
    private transient int id;

    public int getId() {
        return id;
    }

    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;
        String telepassUrl = apiKey + "telepass/booking/reservation/{id}/notification_read";
        // An id of 8 gives telepass/booking/reservation/8/notification_read after the apiKey
        // prefix.
        return telepassUrl.replace("{id}", String.valueOf(getId()));

    }

    public PutTelepassBookingReservationNotificationReadRequest() {
        super();
        setBody(new RequestBody());
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Has no fields, so the PUT sends an empty payload object.
     */
    public static class RequestBody implements RequestPayload {

        public RequestBody() {
        }
    }
}
