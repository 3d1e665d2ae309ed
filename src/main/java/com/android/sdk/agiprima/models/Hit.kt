package com.android.sdk.agiprima.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One news item as the API returns it in "hits" and "data". An item opened from a push, a deep
 * link or a ticker carries only its id.
 */
data class Hit(
    var id: String? = null,
    var title: String? = null,
    var pubdate: String? = null,
    var contentclear: String? = null,
    var share_url: String? = null,
    var tags: List<String>? = null,
    var entries: List<Entry>? = null,
    var isFavorite: Boolean = false,
    var isAgiSelect: Boolean = false,
) : Parcelable {
    /** A media entry with its links (images in several sizes). */
    data class Entry(val id: String? = null, val links: List<Links>? = null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Hit> {
            override fun createFromParcel(parcel: Parcel): Hit = Gson().fromJson(parcel.readString(), Hit::class.java)

            override fun newArray(size: Int): Array<Hit?> = arrayOfNulls(size)
        }
    }
}
