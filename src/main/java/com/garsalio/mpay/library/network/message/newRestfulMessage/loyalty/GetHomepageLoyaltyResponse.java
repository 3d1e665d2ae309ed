/*
 * Holds the loyalty homepage reply. Gson maps each JSON key named in a @SerializedName annotation
 * into a field of ResponseBody, and GenericResponse carries that body as its typed payload. The
 * body is a flat record of tier, points, cashback bounds, boosters, rewards, activities,
 * instant-win data, a weekly goal and display flags. Every field has a plain getter and setter,
 * and isLoyaltyCeOff is the one method that derives a value instead of returning a field. Keys
 * absent from the JSON leave Java defaults: null for objects and lists, 0 for numbers and false
 * for flags.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.CashbackService;
import com.garsalio.mpay.library.network.message.model.CurrentActivity;
import com.garsalio.mpay.library.network.message.model.InstantWin;
import com.garsalio.mpay.library.network.message.model.LoyUnica;
import com.garsalio.mpay.library.network.message.model.LoyaltyBooster;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPartner;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.MondayGoal;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHomepageLoyaltyResponse extends GenericResponse<GetHomepageLoyaltyResponse.ResponseBody> {

    /**
     * Being static and nested, it can be created without an enclosing GetHomepageLoyaltyResponse.
     */
    public static class ResponseBody extends ResponsePayload {
        /**
         * The field and getter use the name loyaltyActivities while the JSON key is activities;
         * the Java name can change freely as long as the annotation keeps the key.
         */
        @SerializedName("activities")
        private List<CurrentActivity> loyaltyActivities;

        /**
         * Holds the same LoyaltyBooster type that GetLoyaltyBoostersResponse returns, here
         * embedded in the homepage reply; the getter hands back this list object itself, so edits
         * to it change the body.
         */
        @SerializedName("boosters")
        private List<LoyaltyBooster> boosterList;

        /**
         * Integer amounts: Gson rejects a fractional JSON number such as 2.5 for an int field and
         * fails the whole parse instead of rounding.
         */
        @SerializedName("cashback")
        private int cashback;

        @SerializedName("cashback_fuel")
        private int cashbackFuel;

        /**
         * Two lists of the same CashbackService type sit under different keys; nothing here merges
         * or deduplicates them.
         */
        @SerializedName("cashback_service_list")
        private List<CashbackService> cashbackServiceList;

        @SerializedName("cashback_servito_service_list")
        private List<CashbackService> cashbackServitoServiceList;

        /**
         * Reads false when the key is missing, so an omitted flag and an explicit false look the
         * same.
         */
        @SerializedName("floating_button")
        private boolean floatingButton;

        @SerializedName("instant_win")
        private InstantWin instantWin;

        /**
         * The Java field is isNewTier, but it is reached through isNewTier() and setNewTier(); the
         * JSON key is is_new_tier.
         */
        @SerializedName("is_new_tier")
        private boolean isNewTier;

        @SerializedName("loy_unica")
        private LoyUnica loyUnica;

        /**
         * Raw action string; isLoyaltyCeOff interprets it, so null, empty and letter-case cases
         * are handled in one place.
         */
        @SerializedName("loyalty_ce_action")
        private String loyaltyCeAction;

        /**
         * Four independent bounds, two plain and two for fuel; the class never checks that a min
         * is below its max or that cashback lies between them.
         */
        @SerializedName("max_cashback")
        private int maxCashback;

        @SerializedName("max_cashback_fuel")
        private int maxCashbackFuel;

        @SerializedName("min_cashback")
        private int minCashback;

        @SerializedName("min_cashback_fuel")
        private int minCashbackFuel;

        /**
         * Kept apart from totTierPoints and userPoints; no progress value is computed from the
         * three here.
         */
        @SerializedName("min_tier_points")
        private int minTierPoints;

        @SerializedName("monday_goal")
        private MondayGoal mondayGoal;

        /**
         * Separate from the mondayGoal object, so the flag can be true while mondayGoal is null,
         * or the other way round; check both before use.
         */
        @SerializedName("monday_goal_on")
        private boolean isMondayGoalOn;

        /**
         * Declared long, so values above Integer.MAX_VALUE (2147483647) parse without overflow; no
         * unit or time conversion is applied here.
         */
        @SerializedName("end_timestamp_monday_goal")
        private long mondayGoalEndTimestamp;

        @SerializedName("next_tier_name")
        private String nextTierName;

        @SerializedName("rewards_partner")
        private List<LoyaltyRewardPartner> rewardsPartnerList;

        @SerializedName("rewards_points")
        private List<LoyaltyRewardPoint> rewardsPointList;

        /**
         * The numeric tier and tierName arrive separately; neither is derived from the other, so
         * they can disagree if the server sends mismatched values.
         */
        @SerializedName("tier")
        private int tier;

        @SerializedName("tier_name")
        private String tierName;

        @SerializedName("tot_tier_points")
        private int totTierPoints;

        @SerializedName("user_points")
        private int userPoints;

        public List<LoyaltyBooster> getBoosterList() {
            return boosterList;
        }

        public int getCashback() {
            return cashback;
        }

        public int getCashbackFuel() {
            return cashbackFuel;
        }

        public List<CashbackService> getCashbackServiceList() {
            return cashbackServiceList;
        }

        public List<CashbackService> getCashbackServitoServiceList() {
            return cashbackServitoServiceList;
        }

        public InstantWin getInstantWin() {
            return this.instantWin;
        }

        public LoyUnica getLoyUnica() {
            return loyUnica;
        }

        public List<CurrentActivity> getLoyaltyActivities() {
            return loyaltyActivities;
        }

        public String getLoyaltyCeAction() {
            return loyaltyCeAction;
        }

        public int getMaxCashback() {
            return maxCashback;
        }

        public int getMaxCashbackFuel() {
            return maxCashbackFuel;
        }

        public int getMinCashback() {
            return minCashback;
        }

        public int getMinCashbackFuel() {
            return minCashbackFuel;
        }

        public int getMinTierPoints() {
            return minTierPoints;
        }

        public MondayGoal getMondayGoal() {
            return mondayGoal;
        }

        public long getMondayGoalEndTimestamp() {
            return mondayGoalEndTimestamp;
        }

        public String getNextTierName() {
            return nextTierName;
        }

        public List<LoyaltyRewardPartner> getRewardsPartnerList() {
            return rewardsPartnerList;
        }

        public List<LoyaltyRewardPoint> getRewardsPointList() {
            return rewardsPointList;
        }

        public int getTier() {
            return tier;
        }

        public String getTierName() {
            return tierName;
        }

        public int getTotTierPoints() {
            return totTierPoints;
        }

        public int getUserPoints() {
            return userPoints;
        }

        public boolean isFloatingButton() {
            return floatingButton;
        }

        /**
         * Treats the CE action as off when it is null, empty, or OFF in any letter case: "off" and
         * "Off" give true, "ON" gives false, and " off" with a leading space also gives false
         * because the value is not trimmed.
         */
        public boolean isLoyaltyCeOff() {
            return loyaltyCeAction == null || loyaltyCeAction.isEmpty() || loyaltyCeAction.equalsIgnoreCase("OFF");
        }

        public boolean isMondayGoalOn() {
            return isMondayGoalOn;
        }

        public boolean isNewTier() {
            return isNewTier;
        }

        public void setBoosterList(List<LoyaltyBooster> boosterList) {
            this.boosterList = boosterList;
        }

        public void setCashback(int cashback) {
            this.cashback = cashback;
        }

        public void setCashbackFuel(int cashbackFuel) {
            this.cashbackFuel = cashbackFuel;
        }

        public void setCashbackServiceList(List<CashbackService> cashbackServiceList) {
            this.cashbackServiceList = cashbackServiceList;
        }

        public void setCashbackServitoServiceList(List<CashbackService> cashbackServitoServiceList) {
            this.cashbackServitoServiceList = cashbackServitoServiceList;
        }

        public void setFloatingButton(boolean floatingButton) {
            this.floatingButton = floatingButton;
        }

        public void setInstantWin(InstantWin instantWin) {
            this.instantWin = instantWin;
        }

        public void setLoyUnica(LoyUnica loyUnica) {
            this.loyUnica = loyUnica;
        }

        public void setLoyaltyActivities(List<CurrentActivity> loyaltyActivities) {
            this.loyaltyActivities = loyaltyActivities;
        }

        public void setLoyaltyCeAction(String loyaltyCeAction) {
            this.loyaltyCeAction = loyaltyCeAction;
        }

        public void setMaxCashback(int maxCashback) {
            this.maxCashback = maxCashback;
        }

        public void setMaxCashbackFuel(int maxCashbackFuel) {
            this.maxCashbackFuel = maxCashbackFuel;
        }

        public void setMinCashback(int minCashback) {
            this.minCashback = minCashback;
        }

        public void setMinCashbackFuel(int minCashbackFuel) {
            this.minCashbackFuel = minCashbackFuel;
        }

        public void setMinTierPoints(int minTierPoints) {
            this.minTierPoints = minTierPoints;
        }

        public void setMondayGoal(MondayGoal mondayGoal) {
            this.mondayGoal = mondayGoal;
        }

        public void setMondayGoalEndTimestamp(long mondayGoalEndTimestamp) {
            this.mondayGoalEndTimestamp = mondayGoalEndTimestamp;
        }

        public void setMondayGoalOn(boolean mondayGoalOn) {
            isMondayGoalOn = mondayGoalOn;
        }

        public void setNewTier(boolean newTier) {
            isNewTier = newTier;
        }

        public void setNextTierName(String nextTierName) {
            this.nextTierName = nextTierName;
        }

        public void setRewardsPartnerList(List<LoyaltyRewardPartner> rewardsPartnerList) {
            this.rewardsPartnerList = rewardsPartnerList;
        }

        public void setRewardsPointList(List<LoyaltyRewardPoint> rewardsPointList) {
            this.rewardsPointList = rewardsPointList;
        }

        public void setTier(int tier) {
            this.tier = tier;
        }

        public void setTierName(String tierName) {
            this.tierName = tierName;
        }

        public void setTotTierPoints(int totTierPoints) {
            this.totTierPoints = totTierPoints;
        }

        public void setUserPoints(int userPoints) {
            this.userPoints = userPoints;
        }
    }
}
