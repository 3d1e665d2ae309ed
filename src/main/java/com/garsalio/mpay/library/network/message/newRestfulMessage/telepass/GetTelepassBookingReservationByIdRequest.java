package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
 * Asks for one booking. GET {apiKey}telepass/booking/reservation/{id}, the path its notification_read
 * and delete calls extend.
 */
public class GetTelepassBookingReservationByIdRequest extends GenericGetRequest {

    private transient int transactionId;

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String getRequestUrl() {
        return (SessionManager.getInstance().apiKey + "telepass/booking/reservation/{id}").replace("{id}", String.valueOf(transactionId));
    }
}
