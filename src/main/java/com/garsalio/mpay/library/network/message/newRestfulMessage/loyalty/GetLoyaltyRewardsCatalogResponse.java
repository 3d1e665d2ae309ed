/*
 * Describes the body of the loyalty rewards catalog reply. The annotated fields of the inner
 * payload are filled from the JSON keys named in @SerializedName, and the outer class passes that
 * payload type to GenericResponse as its type argument. The getters and setters only read and
 * write those fields; nothing is computed or checked here.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.CustomRange;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.Nation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoyaltyRewardsCatalogResponse extends GenericResponse<GetLoyaltyRewardsCatalogResponse.ResonseBody> {

    /**
     * Inner, non-static class, so each instance is tied to an enclosing response object. The JSON
     * keys in the annotations, not the Java field names, are what must match the server.
     */
    public class ResonseBody extends ResponsePayload {

        /**
         * A primitive int, so a missing avail_points key leaves it at 0 instead of showing the
         * data is absent. The matching text arrives separately in avail_points_info.
         */
        @SerializedName("avail_points")
        private int availPoints;

        @SerializedName("avail_points_info")
        private String availPointsInfo;

        /**
         * Kept as a raw String; any structure inside it is for the caller to interpret.
         */
        @SerializedName("catalog")
        private String catalog;

        /**
         * Lists stay null when their key is missing, so callers should check for null as well as
         * for an empty list.
         */
        @SerializedName("nations")
        private List<Nation> nations;

        @SerializedName("ranges")
        private List<CustomRange> ranges;

        @SerializedName("rewards")
        private List<LoyaltyRewardPoint> rewards;

        /**
         * Like availPoints, this defaults to 0 when tot_points is missing. The two totals are
         * stored independently and nothing here relates one to the other.
         */
        @SerializedName("tot_points")
        private int totPoints;

        @SerializedName("tot_points_info")
        private String totPointsInfo;

        public ResonseBody() {
        }

        public int getAvailPoints() {
            return availPoints;
        }

        public String getAvailPointsInfo() {
            return availPointsInfo;
        }

        public String getCatalog() {
            return catalog;
        }

        public List<Nation> getNations() {
            return nations;
        }

        public List<CustomRange> getRanges() {
            return ranges;
        }

        public List<LoyaltyRewardPoint> getRewards() {
            return rewards;
        }

        public int getTotPoints() {
            return totPoints;
        }

        public String getTotPointsInfo() {
            return totPointsInfo;
        }

        public void setAvailPoints(int availPoints) {
            this.availPoints = availPoints;
        }

        public void setAvailPointsInfo(String availPointsInfo) {
            this.availPointsInfo = availPointsInfo;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public void setNations(List<Nation> nations) {
            this.nations = nations;
        }

        public void setRanges(List<CustomRange> ranges) {
            this.ranges = ranges;
        }

        public void setRewards(List<LoyaltyRewardPoint> rewards) {
            this.rewards = rewards;
        }

        public void setTotPoints(int totPoints) {
            this.totPoints = totPoints;
        }

        public void setTotPointsInfo(String totPointsInfo) {
            this.totPointsInfo = totPointsInfo;
        }
    }
}
