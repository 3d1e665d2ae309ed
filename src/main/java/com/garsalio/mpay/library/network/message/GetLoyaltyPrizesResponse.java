/*
 * The response's payload type is the inner ResonseBody, whose prizes and promos lists are filled
 * from the reply's JSON keys.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Prize;
import com.garsalio.mpay.library.network.message.model.Promo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getLoyaltyPrizes: the prizes and promotions of the loyalty game.
 */
public class GetLoyaltyPrizesResponse extends GenericResponse<GetLoyaltyPrizesResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("prizes")
        private List<Prize> prizes;

        @SerializedName("promos")
        private List<Promo> promos;

        /**
         * This returns the stored list itself, not a copy. It is null when the reply lacks prizes.
         */
        public List<Prize> getPrizes() {
            return prizes;
        }

        /**
         * This is likewise null when the reply lacks promos, and otherwise the stored list.
         */
        public List<Promo> getPromos() {
            return promos;
        }
    }
}
