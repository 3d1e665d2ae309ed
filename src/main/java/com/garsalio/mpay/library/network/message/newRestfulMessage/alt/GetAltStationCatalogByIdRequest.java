/*
 * GET request for one station's catalog, with the station id substituted into the path after the
 * session base URL.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetAltStationCatalogByIdRequest extends GenericGetRequest {

    private transient String stationId;

    @Override
    public String getRequestUrl() {
        String url = SessionManager.getInstance().baseUrl + "alt/app/station/{id}/catalog";
        // String.replace throws NullPointerException when given a null replacement, so
        // setStationId must be called before the URL is built.
        url = url.replace("{id}", getStationId());
        return url;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
