/*
 * Describes a reply payload with six lists: brands, categories, award groups split into redeemable
 * and not redeemable, and redemptions split into parking and fuel. Gson fills each list from its
 * SerializedName key, and several of these keys differ from the Java field names. Every list is
 * null when its key is absent. The getters return the stored lists without copying, so callers
 * must check for null and should not treat the list as their own.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.AwardGroup;
import com.garsalio.mpay.library.network.message.model.Brand;
import com.garsalio.mpay.library.network.message.model.Category;
import com.garsalio.mpay.library.network.message.model.Redemption;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAwardListResponse extends GenericResponse<GetAwardListResponse.ResponseBody> {

    // Response Body
    public class ResponseBody extends ResponsePayload {

        // Fields
        @SerializedName("brandDataList")
        private List<Brand> brandList;
        /**
         * Filled from "categoryBurnList", not from a key named after the field.
         */
        @SerializedName("categoryBurnList")
        private List<Category> categoryList;
        @SerializedName("notRedeemableAwardGroupList")
        private List<AwardGroup> notRedeemableAwardGroupList;
        @SerializedName("redeemableAwardGroupList")
        private List<AwardGroup> redeemableAwardGroupList;
        /**
         * The two Redemption lists come from separate keys: "parkingRedemptions" feeds this one
         * and plain "redemptions" feeds fuelRedemptionList, so swapping the annotations would swap
         * parking and fuel data.
         */
        @SerializedName("parkingRedemptions")
        private List<Redemption> parkingRedemptionList;
        @SerializedName("redemptions")
        private List<Redemption> fuelRedemptionList;

        // Getters and setters
        public List<Brand> getBrandList() {
            // Bound to the JSON key "brandDataList", not "brandList", so code that reads the raw
            // JSON must use the key in the annotation.
            return brandList;
        }

        public void setBrandList(final List<Brand> brandList) {
            this.brandList = brandList;
        }

        public List<Category> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(final List<Category> categoryList) {
            this.categoryList = categoryList;
        }

        public List<AwardGroup> getNotRedeemableAwardGroupList() {
            return notRedeemableAwardGroupList;
        }

        public void setNotRedeemableAwardGroupList(final List<AwardGroup> notRedeemableAwardGroupList) {
            this.notRedeemableAwardGroupList = notRedeemableAwardGroupList;
        }

        public List<AwardGroup> getRedeemableAwardGroupList() {
            // The same AwardGroup type fills both group lists, and only the JSON key decides which
            // list an entry lands in.
            return redeemableAwardGroupList;
        }

        public void setRedeemableAwardGroupList(final List<AwardGroup> redeemableAwardGroupList) {
            this.redeemableAwardGroupList = redeemableAwardGroupList;
        }

        public List<Redemption> getParkingRedemptionList() {
            return parkingRedemptionList;
        }

        public void setParkingRedemptionList(List<Redemption> parkingRedemptionList) {
            this.parkingRedemptionList = parkingRedemptionList;
        }

        public List<Redemption> getFuelRedemptionList() {
            return fuelRedemptionList;
        }

        public void setFuelRedemptionList(List<Redemption> fuelRedemptionList) {
            this.fuelRedemptionList = fuelRedemptionList;
        }
    }
}
