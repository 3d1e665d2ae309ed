/*
 * Settings carries nullable SDK setup strings and string lists between Android components as a
 * Parcelable. writeToParcel writes each field in declaration order, and Creator.createFromParcel
 * reads them back in that same order.
 */
package com.android.sdk.agiprima.models

import android.os.Parcel
import android.os.Parcelable

data class Settings(
    var sdk_key: String? = null,
    var description: String? = null,
    var active_from: String? = null,
    var active_to: String? = null,
    var sections: List<String>? = null,
    var news_types: List<String>? = null,
    var tickers: List<String>? = null,
    var push_enabled: String? = null,
) : Parcelable{
    /**
     * Changing the field order here without changing createFromParcel to match would put values
     * into the wrong fields. Null strings and null lists survive the round trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sdk_key)
        out.writeString(description)
        out.writeString(active_from)
        out.writeString(active_to)
        out.writeStringList(sections)
        out.writeStringList(news_types)
        out.writeStringList(tickers)
        out.writeString(push_enabled)
    }

    override fun describeContents(): Int = 0


    class Creator : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            return Settings(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = Creator()
    }
}
