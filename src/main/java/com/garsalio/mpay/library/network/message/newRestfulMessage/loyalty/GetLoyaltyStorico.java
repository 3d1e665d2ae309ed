/*
 * Builds the GET URL for the points history by prefixing a fixed path with the session's apiKey
 * value; the query always sets type to Points.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyStorico extends GenericGetRequest {

    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;
        String type = "Points";

        return apiKey + "crm/app/loyalty/v2024/history?type=" + type;
    }
}
