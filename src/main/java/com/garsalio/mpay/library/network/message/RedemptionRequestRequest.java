/*
 * Builds the body for the "redemption" call. The constructor attaches an empty RequestBody, and
 * callers set a numeric redemption code, which Gson sends under redemptionCode.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RedemptionRequestRequest extends RestRequest<RedemptionRequestRequest.RequestBody> {

    public RedemptionRequestRequest() {
        super("redemption", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * Held as an int, so any leading zeros in a code are lost, and an unset code goes out as
         * 0.
         */
        @SerializedName("redemptionCode")
        private int redemptionCode;

        public int getRedemptionCode() { return redemptionCode; }

        public void setRedemptionCode(int redemptionCode) { this.redemptionCode = redemptionCode; }
    }
}
