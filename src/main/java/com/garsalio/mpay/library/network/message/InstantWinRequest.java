/*
 * Builds the request for the instantWin operation. The constructor names the operation and
 * attaches an empty body whose only field, the promo id, is sent as a string and is null until
 * set.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class InstantWinRequest extends RestRequest<InstantWinRequest.RequestBody> {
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

    public InstantWinRequest() {
        super("instantWin", false);
        super.setBody(new RequestBody());
    }
}
