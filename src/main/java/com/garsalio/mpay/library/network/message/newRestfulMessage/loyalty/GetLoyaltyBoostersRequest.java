/*
 * Returns the GET URL for the loyalty boosters list: the boosters path appended directly to
 * SessionManager's apiKey value.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyBoostersRequest extends GenericGetRequest {

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/boosters";
    }
}
