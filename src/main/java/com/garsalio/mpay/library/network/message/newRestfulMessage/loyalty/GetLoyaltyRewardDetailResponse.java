/*
 * Maps the reply that describes one loyalty reward. Gson fills ResonseBody from keys such as
 * title, description, min_points, type, two image URLs and voucher_list, and GenericResponse
 * carries it as payload. The body echoes reward_id, so a caller can match it against the id sent
 * in GetLoyaltyRewardDetailRequest.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoyaltyRewardDetailResponse extends GenericResponse<GetLoyaltyRewardDetailResponse.ResonseBody> {

    /**
     * A non-static inner class, so instances are tied to an enclosing response; absent keys leave
     * the Strings and voucherList null and minPoints 0.
     */
    public class ResonseBody extends ResponsePayload {
        @SerializedName("description")
        private String description;

        /**
         * Read as an int; this class does not compare it with any point balance.
         */
        @SerializedName("min_points")
        private int minPoints;

        @SerializedName("reward_id")
        private String rewardId;

        @SerializedName("title")
        private String title;

        /**
         * Kept as a raw String, and no set of allowed values is enforced here.
         */
        @SerializedName("type")
        private String type;

        /**
         * There are two separate image URLs, big and small, and neither falls back to the other
         * when missing.
         */
        @SerializedName("url_img_big")
        private String urlImgBig;

        @SerializedName("url_img_small")
        private String urlImgSmall;

        /**
         * The getter and setter pass this same list object, not a copy, so changes made through
         * either one affect the body.
         */
        @SerializedName("voucher_list")
        private List<LoyaltyVoucher> voucherList;

        public String getDescription() {
            return description;
        }

        public int getMinPoints() {
            return minPoints;
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrlImgBig() {
            return urlImgBig;
        }

        public String getUrlImgSmall() {
            return urlImgSmall;
        }

        public List<LoyaltyVoucher> getVoucherList() {
            return voucherList;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMinPoints(int minPoints) {
            this.minPoints = minPoints;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrlImgBig(String urlImgBig) {
            this.urlImgBig = urlImgBig;
        }

        public void setUrlImgSmall(String urlImgSmall) {
            this.urlImgSmall = urlImgSmall;
        }

        public void setVoucherList(List<LoyaltyVoucher> voucherList) {
            this.voucherList = voucherList;
        }
    }

}
