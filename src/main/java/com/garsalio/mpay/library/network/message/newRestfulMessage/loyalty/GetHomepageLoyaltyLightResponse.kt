/*
 * Models the light homepage loyalty summary: the current tier number and name, the next tier name,
 * and the user's points beside the tier's minimum and total points.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty

import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.ResponsePayload
import com.google.gson.annotations.SerializedName

class GetHomepageLoyaltyLightResponse :
    GenericResponse<GetHomepageLoyaltyLightResponse.HomepageLoyaltyLight>() {
    /**
     * Every field is nullable, so any key absent from the reply arrives as null.
     */
    data class HomepageLoyaltyLight(
        @SerializedName("tier") val tier: Int?,
        @SerializedName("tier_name") val tierName: String?,
        @SerializedName("next_tier_name") val nextTierName: String?,
        @SerializedName("user_points") val userPoints: Int?,
        @SerializedName("min_tier_points") val minTierPoints: Int?,
        @SerializedName("tot_tier_points") val totTierPoints: Int?,
    ) : ResponsePayload()
}
