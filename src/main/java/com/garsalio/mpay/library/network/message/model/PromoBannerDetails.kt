/*
 * Holds the content of a promotional banner that Gson fills from the snake_case JSON keys named in
 * the SerializedName annotations. Only buttons is non-nullable; the category, texts, image, footer
 * link and info list may be absent, so callers must handle nulls.
 */
package com.garsalio.mpay.library.network.message.model

import com.google.gson.annotations.SerializedName

data class PromoBannerDetails(
    @SerializedName("buttons")
    val buttons: List<PopupButton>,
    @SerializedName("category")
    val category: String?,
    @SerializedName("category_icon")
    val categoryIcon: String?,
    @SerializedName("footer_link")
    val footerLink: Link?,
    @SerializedName("footer_text")
    val footerText: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("info_list")
    val infoList: List<Info>?,
    @SerializedName("long_text")
    val longText: String?,
    @SerializedName("long_title")
    val longTitle: String?,
    @SerializedName("navbar_title")
    val navbarTitle: String?,
    @SerializedName("subtitle")
    val subtitle: String?
)
