/*
 * GET request for a single station, whose path is built from a station id that is set beforehand.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetAltStationRequest extends GenericGetRequest {

    private transient String stationId;

    @Override
    public String getRequestUrl() {
        String url = "alt/app/station/{id}";

        // String.valueOf turns a null id into the text "null" instead of throwing, which gives the
        // path "alt/app/station/null".
        url = url.replace("{id}", String.valueOf(getStationId()));

        return SessionManager.getInstance().baseUrl + url;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
