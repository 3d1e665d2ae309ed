/*
 * Holds the mgm reply. Gson maps six integer counters (acquired_points, completed, extra_codes,
 * extra_codes_threshold, invited, max_invites) into ResponseBody, which GenericResponse carries as
 * its payload. Each counter is stored as received, and nothing here relates them to each other or
 * checks their ranges.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class GetLoyaltyMgmResponse extends GenericResponse<GetLoyaltyMgmResponse.ResponseBody> {

    /**
     * Being static and nested, it needs no enclosing response instance; any key absent from the
     * JSON leaves its int at 0, which cannot be told apart from a real 0.
     */
    public static class ResponseBody extends ResponsePayload {

        @SerializedName("acquired_points")
        private int acquiredPoints;

        @SerializedName("completed")
        private int completed;

        @SerializedName("extra_codes")
        private int extraCodes;

        /**
         * Stored as sent; this class never compares it with extraCodes or invited.
         */
        @SerializedName("extra_codes_threshold")
        private int extraCodesThreshold;

        @SerializedName("invited")
        private int invited;

        /**
         * A JSON value outside int range or with a fraction makes Gson parsing fail rather than
         * clamp or round.
         */
        @SerializedName("max_invites")
        private int maxInvites;

        public int getAcquiredPoints() {
            return acquiredPoints;
        }

        public int getCompleted() {
            return completed;
        }

        public int getExtraCodes() {
            return extraCodes;
        }

        public int getExtraCodesThreshold() {
            return extraCodesThreshold;
        }

        public int getInvited() {
            return invited;
        }

        public int getMaxInvites() {
            return maxInvites;
        }

        public void setAcquiredPoints(int acquiredPoints) {
            this.acquiredPoints = acquiredPoints;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public void setExtraCodes(int extraCodes) {
            this.extraCodes = extraCodes;
        }

        public void setExtraCodesThreshold(int extraCodesThreshold) {
            this.extraCodesThreshold = extraCodesThreshold;
        }

        public void setInvited(int invited) {
            this.invited = invited;
        }

        public void setMaxInvites(int maxInvites) {
            this.maxInvites = maxInvites;
        }
    }
}
