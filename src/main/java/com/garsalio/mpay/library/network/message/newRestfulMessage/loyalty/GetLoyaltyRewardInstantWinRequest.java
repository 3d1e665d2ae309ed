/*
 * Returns the GET URL for the loyalty instant_win reward endpoint: a fixed path appended to
 * SessionManager's apiKey value.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyRewardInstantWinRequest extends GenericGetRequest {

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/reward/instant_win";
    }
}
