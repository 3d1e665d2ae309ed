/*
 * Holds the icon, texts and button action IDs of a result landing screen, and lets the model
 * travel either by Java serialization or through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: the icon, four strings,
 * then two optional action IDs, each written as a flag and a name.
 */
package com.garsalio.mpay.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.garsalio.enilive.R
import com.garsalio.mpay.ui.composable.common.ButtonActionId
import java.io.Serializable

data class ResultLandingUiModel(
    val iconResId: Int = R.drawable.ds_success_alert,
    val title: String? = null,
    val subtitle: String? = null,
    val buttonText: String? = null,
    val secondButtonText: String? = null,
    val onButtonClickId: ButtonActionId? = null,
    val onSecondButtonClickId: ButtonActionId? = null
) : Serializable, Parcelable {

    /**
     * The string fields need no presence flag, because Parcel.writeString accepts null and
     * readString gives it back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconResId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(buttonText)
        dest.writeString(secondButtonText)
        // Nullable enums are written as a presence flag followed by the constant name
        if (onButtonClickId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(onButtonClickId.name)
        }
        if (onSecondButtonClickId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(onSecondButtonClickId.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultLandingUiModel> {
        /**
         * Fields are read by position, so any change to the write order must be made here as well.
         * A flag of 0 gives null. Any other flag reads a name and passes it to valueOf, which
         * throws IllegalArgumentException if that name matches no ButtonActionId constant.
         */
        override fun createFromParcel(parcel: Parcel): ResultLandingUiModel {
            return ResultLandingUiModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ButtonActionId.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ButtonActionId.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ResultLandingUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
