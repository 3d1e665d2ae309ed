/*
 * Builds a PUT to the loyalty instant win play path whose JSON body holds a single string under
 * promo_id. The constructor creates the body, so callers set the promo id on it before sending.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPutRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PutInstantWinPlayRequest extends GenericPutRequest<PutInstantWinPlayRequest.RequestBody> {

    public PutInstantWinPlayRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("promo_id")
        private String promoId;

        public String getPromoId() {
            return promoId;
        }

        public void setPromoId(String promoId) {
            this.promoId = promoId;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "crm/app/loyalty/v2024/instant_win/play";
    }
}
