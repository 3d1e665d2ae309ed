/*
 * Returns the GET URL for the mgm endpoint, formed by appending a fixed path to SessionManager's
 * apiKey value.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyMgmRequest extends GenericGetRequest {

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/mgm";
    }
}
