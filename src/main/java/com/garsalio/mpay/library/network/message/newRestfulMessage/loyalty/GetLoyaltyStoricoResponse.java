/*
 * Maps the loyalty history reply onto a payload holding two lists, one of banners and one of
 * history entries, each bound by its JSON key. The outer class only supplies this payload as
 * GenericResponse's type argument.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Banner;
import com.garsalio.mpay.library.network.message.model.LoyaltyHistoryItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoyaltyStoricoResponse extends GenericResponse<GetLoyaltyStoricoResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * Null, not empty, when banner_list is missing from the reply.
         */
        @SerializedName("banner_list")
        private List<Banner> bannerList;

        /**
         * Entries keep the order of the JSON array; no sorting happens here.
         */
        @SerializedName("history_list")
        private List<LoyaltyHistoryItem> historyList;

        public ResonseBody() {
        }

        public List<Banner> getBannerList() {
            return bannerList;
        }

        public List<LoyaltyHistoryItem> getHistoryList() {
            return historyList;
        }

        public void setBannerList(List<Banner> bannerList) {
            this.bannerList = bannerList;
        }

        public void setHistoryList(List<LoyaltyHistoryItem> historyList) {
            this.historyList = historyList;
        }
    }
}
