/*
 * Wraps a page of results (a total, a list of Hit items and an optional cursor) and flattens it
 * into an Android Parcel, storing the list as a count followed by each Hit's own data.
 */
package com.android.sdk.agiprima.models

import android.os.Parcel
import android.os.Parcelable

data class News(
    val total: Int = 0,
    val hits: List<Hit> = ArrayList(),
    val nextCursor: String? = null
) :Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<News> {
            override fun createFromParcel(parcel: Parcel): News {
                val total = parcel.readInt()
                val hits = ArrayList<Hit>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Hit.CREATOR.createFromParcel(parcel))
                    }
                }
                val nextCursor = parcel.readString()
                return News(total, hits, nextCursor)
            }

            override fun newArray(size: Int): Array<News?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // The count must come before the Hit records because createFromParcel reads it first to
        // know how many to consume; an empty list writes 0 and reads back empty.
        parcel.writeInt(hits.size)
        hits.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(nextCursor)
    }
}
