/*
 * Builds a POST to the reservation delete path. The id is placed in the URL, and the constructor
 * attaches an empty body.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericPostRequest;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostTelepassBookingReservationDeleteRequest extends GenericPostRequest<PostTelepassBookingReservationDeleteRequest.RequestBody> {

    /**
     * Transient, so it stays out of the body. It defaults to 0, which gives reservation/0/delete
     * if never set.
     */
    private transient int transactionId;

    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;
        String telepassUrl = apiKey + "telepass/booking/reservation/{id}/delete";
        // An id of 12 makes the path telepass/booking/reservation/12/delete after the apiKey
        // prefix.
        return telepassUrl.replace("{id}", String.valueOf(transactionId));
    }

    public PostTelepassBookingReservationDeleteRequest() {
        super();
        setBody(new RequestBody());
    }

    /**
     * Declares no fields, so the POST carries an empty payload object and the id travels only in
     * the URL.
     */
    public static class RequestBody implements RequestPayload {

        public RequestBody() {
        }

    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
