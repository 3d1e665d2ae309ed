package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
 * Lists the stations where a service can be booked, around a position. GET
 * {apiKey}telepass/booking/stations, beside telepass/booking/station/{id}.
 */
public class GetTelepassBookingStationsRequest extends GenericGetRequest {

    private transient double latitude;
    private transient double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "telepass/booking/stations?latitude=" + latitude + "&longitude=" + longitude;
    }
}
