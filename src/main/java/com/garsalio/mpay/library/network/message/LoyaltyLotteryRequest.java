/*
 * Builds the request for the loyalty lottery. The constructor passes the operation name lottery
 * rather than a form of the class name, and the caller sets the promo id, sent as a string, on the
 * attached body.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class LoyaltyLotteryRequest extends RestRequest<LoyaltyLotteryRequest.RequestBody> {
    public static class RequestBody implements RequestPayload {
        @SerializedName("promoId")
        private String promoId;

        public String getPromoId() {
            return promoId;
        }

        public void setPromoId(String promoId) {
            this.promoId = promoId;
        }
    }

    public LoyaltyLotteryRequest() {
        super("lottery", false);
        super.setBody(new RequestBody());
    }
}
