/*
 * Holds four optional strings and lets Android pass them between components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order (rel, href, type,
 * block), or values land in the wrong property.
 */
package com.android.sdk.agiprima.models

import android.os.Parcel
import android.os.Parcelable

data class Links(
    val rel: String? = null,
    val href: String? = null,
    val type: String? = null,
    val block: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Links> {
            override fun createFromParcel(parcel: Parcel): Links {
                // Reads are positional, so a null written by writeString comes back as null in the
                // same slot.
                return Links(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Links?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rel)
        parcel.writeString(href)
        parcel.writeString(type)
        parcel.writeString(block)
    }
}
