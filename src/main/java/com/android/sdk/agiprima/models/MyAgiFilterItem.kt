/*
 * Carries a filter entry's position, name and suggestion flag across an Android Parcel, written
 * and read back in that same order.
 */
package com.android.sdk.agiprima.models

import android.os.Parcel
import android.os.Parcelable

data class MyAgiFilterItem(
    var position: Int = 0,
    var name: String,
    var isSuggestion: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyAgiFilterItem> {
            override fun createFromParcel(parcel: Parcel): MyAgiFilterItem {
                // name is a non-null String when written, so the assertion below fails only on a
                // parcel not produced by writeToParcel.
                return MyAgiFilterItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<MyAgiFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(name)
        // The flag travels as an Int; reading treats any non-zero value as true, so 1 gives back
        // true.
        parcel.writeInt(if (isSuggestion) 1 else 0)

    }
}
