/*
 * Describes one message decoded from JSON by Gson, key by key through the SerializedName names,
 * with nested Link, PopupButton and Info values. The read flag is kept as a private integer and is
 * reachable only through isRead and setRead, which convert it to and from a boolean.
 */
package com.garsalio.mpay.library.network.message.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notification(
    @SerializedName("title")
    var title: String,

    @SerializedName("subtitle")
    var subtitle: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("footer_text")
    var footerText: String? = null,

    @SerializedName("footer_link")
    var footerLink: Link? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("id")
    var id: String?,

    @SerializedName("short_text")
    var shortText: String,

    @SerializedName("category")
    var category: String?,

    @SerializedName("category_icon")
    var categoryIcon: String? = null,

    @SerializedName("start_date")
    var startDate: String,

    @SerializedName("read")
    private var read: Int,

    @SerializedName("position")
    var position: Int,

    @SerializedName("image")
    var image: String?,

    @SerializedName("long_title")
    var longTitle: String?,

    @SerializedName("long_text")
    var longText: String?,

    @SerializedName("buttons")
    var buttons: List<PopupButton>?,

    @SerializedName("info_list")
    val infoList: List<Info>? = null,
) : Serializable {
    /**
     * Any nonzero value counts as read, so 2 or -1 in the JSON also gives true.
     */
    fun isRead() = read != 0

    fun setRead(read: Boolean) {
        // Writes back only 1 or 0, keeping the integer form the JSON uses.
        this.read = if (read) 1 else 0
    }
}
