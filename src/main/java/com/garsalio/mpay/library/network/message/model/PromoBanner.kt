/*
 * Carries one promotional banner decoded from JSON by Gson, with optional details, link, app
 * section and tag. Unlike Link and Notification it is not Serializable, and image is typed Any, so
 * its runtime type follows whatever JSON value arrives.
 */
package com.garsalio.mpay.library.network.message.model

import com.google.gson.annotations.SerializedName

data class PromoBanner(
    @SerializedName("id")
    val id: Long,

    @SerializedName("background_color")
    val backgroundColor: String,

    @SerializedName("details")
    val promoBannerDetails: com.garsalio.mpay.library.network.message.model.PromoBannerDetails? = null,

    @SerializedName("image")
    val image: Any,

    @SerializedName("position")
    val position: Int,

    @SerializedName("text")
    val text: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("link")
    val link: String?,

    @SerializedName("appSection")
    val appSection: String?,

    @SerializedName("tag")
    val tag: String?
)
