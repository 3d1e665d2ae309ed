/*
 * Builds a POST to the mgm/banner path after the session's apiKey value. The body names a banner
 * and carries a read flag for it.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostLoyaltyMgmBannerNotificationRequest extends GenericPostRequest<PostLoyaltyMgmBannerNotificationRequest.RequestBody> {

    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;
        return apiKey + "crm/app/loyalty/v2024/mgm/banner";
    }

    public PostLoyaltyMgmBannerNotificationRequest() {
        super();
        // The body is created here, so it already exists before any caller sets fields on it. A
        // new request starts with both fields null.
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("banner_id")
        private String bannerId;

        /**
         * A Boolean rather than a boolean, so it can stay null; a null value is not turned into
         * false here.
         */
        @SerializedName("read")
        private Boolean read;

        public RequestBody() {
        }

        public String getBannerId() {
            return bannerId;
        }

        public Boolean getRead() {
            return read;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public void setRead(Boolean read) {
            this.read = read;
        }
    }
}
