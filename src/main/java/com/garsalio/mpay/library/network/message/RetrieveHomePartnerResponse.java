/*
 * Maps the home partner lookup reply. Gson reads the array under partnerList into a list of
 * Partner objects.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Partner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveHomePartnerResponse extends GenericResponse<RetrieveHomePartnerResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The Java field carries an m prefix but maps to the key partnerList. The list is null
         * when the reply omits that key.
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
