package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to GET crm/app/loyalty/v2024/mgm/referral_code: the user's referral code.
 */
public class GetLoyaltyMgmReferralCodeResponse extends GenericResponse<GetLoyaltyMgmReferralCodeResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("referral_code")
        private String referralCode;

        public String getReferralCode() {
            return referralCode;
        }
    }
}
