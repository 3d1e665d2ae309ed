/*
 * Builds the GET URL for one booking station by placing the station id into the path.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetTelepassBookingStationDetailRequest extends GenericGetRequest {

    /**
     * Transient, and must be set by the caller before getRequestUrl runs; it only feeds the URL.
     */
    private transient String stationId;

    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;
        // The replace runs on the literal before the prefix is added, so a stationId of 42 gives
        // apiKey plus telepass/booking/station/42. A null id makes replace throw a
        // NullPointerException.
        String telepassStationUrl = apiKey + "telepass/booking/station/{id}".replace("{id}", getStationId());

        return telepassStationUrl;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
