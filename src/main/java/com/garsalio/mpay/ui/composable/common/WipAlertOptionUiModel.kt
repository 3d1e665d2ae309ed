/*
 * Holds one alert option as three strings and can be passed as both Serializable and Parcelable.
 */
package com.garsalio.mpay.ui.composable.common

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class WipAlertOptionUiModel(
    val code: String,
    val description: String,
    val value: String
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code); writeString(description); writeString(value)
    }
    companion object CREATOR : Parcelable.Creator<WipAlertOptionUiModel> {
        /**
         * Reads the fields in the same order writeToParcel writes them. The !! throws if any
         * string was written as null.
         */
        override fun createFromParcel(source: Parcel) = WipAlertOptionUiModel(
            source.readString()!!, source.readString()!!, source.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<WipAlertOptionUiModel>(size)
    }
}
