/*
 * Returns the GET URL for the mgm referral_code endpoint: a fixed path appended to
 * SessionManager's apiKey value, with no parameters.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyMgmReferralCodeRequest extends GenericGetRequest {

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/mgm/referral_code";
    }
}
