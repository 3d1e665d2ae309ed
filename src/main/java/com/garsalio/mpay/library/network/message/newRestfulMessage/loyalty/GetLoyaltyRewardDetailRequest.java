/*
 * Builds the GET URL for a single loyalty reward by placing rewardId in the reward_id query
 * parameter.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyRewardDetailRequest extends GenericGetRequest {

    private transient String rewardId;

    @Override
    public String getRequestUrl() {
        // replace runs on the path literal only, and the id goes in as given: rewardId "42" yields
        // reward?reward_id=42.
        return SessionManager.getInstance().apiKey
                + "crm/app/loyalty/v2024/reward?reward_id={rewardId}".replace("{rewardId}", getRewardId());
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

}
