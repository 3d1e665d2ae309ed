/*
 * Builds the GET URL for the loyalty tiers by appending a fixed path to the session's apiKey
 * value; no parameters are sent.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyTiersRequest extends GenericGetRequest {
    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;

        return apiKey + "crm/app/loyalty/v2024/tiers";
    }
}
