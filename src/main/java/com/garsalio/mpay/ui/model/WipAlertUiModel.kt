/*
 * Describes a work-in-progress alert with an icon, four optional texts and a required list of
 * option items, and lets it travel by Java serialization or through a Parcel. The parcel layout is
 * the icon, the four strings, the item count, then each item as its own writeToParcel writes it.
 * createFromParcel reads these back in the same order.
 */
package com.garsalio.mpay.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.garsalio.enilive.R
import com.garsalio.mpay.ui.composable.common.WipAlertOptionUiModel
import java.io.Serializable

data class WipAlertUiModel(
    val iconResId: Int = R.drawable.ds_success_alert,
    val title: String? = null,
    val subtitle: String? = null,
    val buttonText: String? = null,
    val secondButtonText: String? = null,
    val items: List<WipAlertOptionUiModel>
) : Serializable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconResId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(buttonText)
        dest.writeString(secondButtonText)
        // Items are written as a count followed by each item, without per-item null markers
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WipAlertUiModel> {
        override fun createFromParcel(parcel: Parcel): WipAlertUiModel {
            val iconResId = parcel.readInt()
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val buttonText = parcel.readString()
            val secondButtonText = parcel.readString()
            // The count read here sets how many items are parsed. With 2, the loop calls the item
            // CREATOR twice, and the parcel position ends after the second item.
            val size = parcel.readInt()
            val items = ArrayList<WipAlertOptionUiModel>(size)
            var index = 0
            while (index != size) {
                items.add(WipAlertOptionUiModel.CREATOR.createFromParcel(parcel))
                index++
            }
            // The items come back as a new ArrayList. An empty list is written as count 0 and is
            // read back as an empty list.
            return WipAlertUiModel(iconResId, title, subtitle, buttonText, secondButtonText, items)
        }

        override fun newArray(size: Int): Array<WipAlertUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
