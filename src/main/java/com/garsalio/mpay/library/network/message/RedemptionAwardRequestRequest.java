/*
 * Builds the body for the "redemptionAward" call. The constructor attaches an empty RequestBody,
 * and callers then set the award id and the card partner, which Gson writes under awardId and
 * cardPartner.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RedemptionAwardRequestRequest extends RestRequest<RedemptionAwardRequestRequest.RequestBody> {

    public RedemptionAwardRequestRequest() {
        super("redemptionAward", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * This is a primitive int, so an award id that is never set goes out as 0 instead of being
         * left out of the JSON.
         */
        @SerializedName("awardId")
        private int awardId;

        @SerializedName("cardPartner")
        private String cardPartner;

        public int getAwardId() { return awardId; }

        public String getCardPartner() { return cardPartner; }

        public void setAwardId(int awardId) { this.awardId = awardId; }

        public void setCardPartner(String cardPartner) { this.cardPartner = cardPartner; }
    }
}
