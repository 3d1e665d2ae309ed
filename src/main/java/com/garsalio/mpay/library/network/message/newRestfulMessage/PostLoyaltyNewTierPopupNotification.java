/*
 * Builds a POST whose JSON body carries a single integer under the key new_tier, sent to the
 * loyalty tier path under the session base URL. The constructor attaches the body, so callers set
 * the tier on it before sending.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostLoyaltyNewTierPopupNotification extends GenericPostRequest<PostLoyaltyNewTierPopupNotification.RequestBody> {

    public PostLoyaltyNewTierPopupNotification() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Boxed Integer, so the tier stays null until setNewTier is called rather than defaulting
         * to 0.
         */
        @SerializedName("new_tier")
        private Integer newTier;

        public Integer getNewTier() {
            return newTier;
        }

        public void setNewTier(Integer newTier) {
            this.newTier = newTier;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "crm/app/loyalty/v2024/tier";
    }
}
