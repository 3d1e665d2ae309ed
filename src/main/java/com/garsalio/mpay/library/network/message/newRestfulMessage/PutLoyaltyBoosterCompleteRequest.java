/*
 * Builds a PUT to the loyalty booster path carrying a booster id, a pv string, a QR code string
 * and a request id as snake_case JSON keys. The body is created in the constructor and starts with
 * every field null.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPutRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PutLoyaltyBoosterCompleteRequest extends GenericPutRequest<PutLoyaltyBoosterCompleteRequest.RequestBody> {

    public PutLoyaltyBoosterCompleteRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Boxed Integer, so an unset booster id stays null rather than becoming 0 as an int would.
         */
        @SerializedName("booster_id")
        private Integer boosterId;
        @SerializedName("pv")
        private String pv;
        /**
         * The Java name qrcode differs from the wire key qr_code, and the accessors follow the
         * Java name.
         */
        @SerializedName("qr_code")
        private String qrcode;
        /**
         * No initializer here, so the caller must supply the request id.
         */
        @SerializedName("request_id")
        private String requestId;

        public Integer getBoosterId() {
            return boosterId;
        }

        public String getPv() {
            return pv;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setBoosterId(Integer boosterId) {
            this.boosterId = boosterId;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "crm/app/loyalty/v2024/booster";
    }
}
