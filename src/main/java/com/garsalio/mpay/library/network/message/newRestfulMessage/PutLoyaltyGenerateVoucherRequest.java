package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPutRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

/**
 * Builds a PUT to the loyalty voucher generate path, sending amount, catalog, reward code, reward
 * type and service as JSON. The amount is stored boxed but exposed as int, which ties the
 * accessors to an order of calls.
 */
public class PutLoyaltyGenerateVoucherRequest extends GenericPutRequest<PutLoyaltyGenerateVoucherRequest.RequestBody> {

    public PutLoyaltyGenerateVoucherRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Boxed field behind int accessors: it is null on a fresh body and becomes non-null once
         * setAmount runs.
         */
        @SerializedName("amount")
        private Integer amount;
        @SerializedName("catalog")
        private String catalog;
        @SerializedName("reward_code")
        private String rewardCode;
        @SerializedName("reward_type")
        private String rewardType;
        @SerializedName("service")
        private String service;

        /**
         * Unboxes the field, so calling this before setAmount throws NullPointerException; a new
         * body with only a catalog set fails here.
         */
        public int getAmount() {
            return amount;
        }

        public String getCatalog() {
            return catalog;
        }

        public String getRewardCode() {
            return rewardCode;
        }

        public String getRewardType() {
            return rewardType;
        }

        public String getService() {
            return service;
        }

        /**
         * Autoboxes the argument, so once set the amount cannot be made null again through this
         * API, and passing 0 stores Integer 0.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public void setRewardCode(String rewardCode) {
            this.rewardCode = rewardCode;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }

        public void setService(String service) {
            this.service = service;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "crm/app/loyalty/v2024/voucher/generate";
    }
}
