/*
 * Holds the parsed reply that lists promotions, ongoing missions and completed missions, all three
 * as lists of the same Promotion model. Gson fills the private lists from the JSON keys in the
 * annotations, and the outer class binds GenericResponse to the nested ResponseBody as its payload
 * type.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Promotion;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetrieveMissionResponse extends GenericResponse<RetrieveMissionResponse.ResponseBody> {

    /**
     * Non-static inner class, so each instance is tied to an enclosing RetrieveMissionResponse;
     * any list whose key is missing from the reply stays null rather than empty.
     */
    public class ResponseBody extends ResponsePayload implements Serializable {

        @SerializedName("promotions")
        private List<Promotion> promotionList;

        /**
         * The JSON key "missions" is read and written through getOngoingMissionList and
         * setOngoingMissionList, so the accessor names do not match the key.
         */
        @SerializedName("missions")
        private List<Promotion> missionList;

        @SerializedName("completedMissions")
        private List<Promotion> completedMissionList;

        public List<Promotion> getCompletedMissionList() {
            return this.completedMissionList;
        }

        public List<Promotion> getOngoingMissionList() {
            return this.missionList;
        }

        public List<Promotion> getPromotionList() {
            return this.promotionList;
        }

        public void setCompletedMissionList(List<Promotion> serializableMissionList) {
            this.completedMissionList = serializableMissionList;
        }

        public void setOngoingMissionList(List<Promotion> serializableMissionList) {
            this.missionList = serializableMissionList;
        }

        public void setPromotionList(List<Promotion> serializablePromotionList) {
            this.promotionList = serializablePromotionList;
        }
    }
}
