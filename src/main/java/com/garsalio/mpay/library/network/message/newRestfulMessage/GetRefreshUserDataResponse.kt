/*
 * Models the payload of a user-data refresh reply, which Gson fills by the serialized names: a
 * notification count, plus lists of current activities and promo banners.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage

import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.ResponsePayload
import com.garsalio.mpay.library.network.message.model.CurrentActivity
import com.garsalio.mpay.library.network.message.model.PromoBanner
import com.google.gson.annotations.SerializedName

class GetRefreshUserDataResponse : GenericResponse<GetRefreshUserDataResponse.ResponseBody>() {
    inner class ResponseBody : ResponsePayload() {
        @JvmField
        @SerializedName("notifications")
        var notifications = 0

        /**
         * Stays null when the reply has no activities key, like banners below, so readers must
         * check before use.
         */
        @JvmField
        @SerializedName("activities")
        var activities: List<CurrentActivity>? = null

        @JvmField
        @SerializedName("banners")
        var banners: List<PromoBanner>? = null
    }
}
