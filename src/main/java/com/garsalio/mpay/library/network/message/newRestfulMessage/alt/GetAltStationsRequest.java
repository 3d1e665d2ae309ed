package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
 * Lists the food-shop stations around a position. GET {baseUrl}alt/app/stations, beside
 * alt/app/station/{id}.
 */
public class GetAltStationsRequest extends GenericGetRequest {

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
        return SessionManager.getInstance().baseUrl + "alt/app/stations?latitude=" + latitude + "&longitude=" + longitude;
    }
}
