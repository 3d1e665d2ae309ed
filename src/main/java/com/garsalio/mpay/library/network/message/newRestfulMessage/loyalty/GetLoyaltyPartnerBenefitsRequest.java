/*
 * Returns the GET URL for loyalty partner rewards: the reward/partner path appended to
 * SessionManager's apiKey value.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyPartnerBenefitsRequest extends GenericGetRequest {

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/reward/partner";
    }
}
