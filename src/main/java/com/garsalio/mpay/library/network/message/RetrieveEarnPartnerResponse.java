/*
 * Maps the earn partner lookup reply. Gson reads the array under partnerList into a list of
 * Partner objects.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Partner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveEarnPartnerResponse extends GenericResponse<RetrieveEarnPartnerResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The m prefix exists only on the Java field. The JSON key is partnerList and the
         * accessors drop the prefix. The field stays null if the key is absent.
         */
        @SerializedName("partnerList")
        private List<Partner> mPartnerList;

        public List<Partner> getPartnerList() {
            return mPartnerList;
        }

        public void setPartnerList(List<Partner> partnerList) {
            this.mPartnerList = partnerList;
        }
    }
}
