/*
 * Models one selectable filter entry that can be passed between Android components as a
 * Parcelable, or copied. The constructors each fill a different set of fields. The parcel
 * constructor and the copy constructor rebuild an instance one field at a time. Writing and
 * reading a parcel must use the same field order, and the round trip turns some null values into
 * defaults.
 */
package com.garsalio.mpay.library.network.message.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Filter : Serializable, Parcelable {

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("label")
    var label = ""

    @SerializedName("dataType")
    var dataType: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("value")
    var isValue = false //se è stato checkato o meno

    @SerializedName("id")
    var id = 0L

    /**
     * Can only be set through setUncheckable, which returns this so the call can be chained after
     * a constructor.
     */
    var isUncheckable = false
        private set

    var icon: Int? = null

    constructor()

    /**
     * Constructors that skip name leave it uninitialized. Parceling and copying check it before
     * reading it.
     */
    constructor(name: String, label: String, category: String, value: Boolean) {
        this.name = name
        this.label = label
        this.category = category
        this.isValue = value
    }

    constructor(label: String, icon: Int?, value: Boolean) {
        this.label = label
        this.icon = icon
        this.isValue = value
    }

    constructor(label: String, category: String, value: Boolean) {
        this.label = label
        this.category = category
        this.isValue = value
    }

    constructor(icon: Int?, label: String, value: Boolean, id: Long) {
        this.icon = icon
        this.label = label
        this.id = id
        this.isValue = value
    }

    constructor(icon: Int?, name: String, label: String, category: String?, value: Boolean) {
        this.icon = icon
        this.name = name
        this.label = label
        this.category = category
        this.isValue = value
    }

    fun setUncheckable(isUncheckable: Boolean): Filter {
        this.isUncheckable = isUncheckable
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the private parcel constructor exactly, because a Parcel is
     * read back in sequence without keys. An uninitialized name is written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(if (this::name.isInitialized) name else null)
        dest.writeString(label)
        dest.writeString(dataType)
        dest.writeString(category)
        dest.writeInt(if (isValue) 1 else 0)
        dest.writeLong(id)
        dest.writeInt(if (isUncheckable) 1 else 0)
        // A null icon is written as 0 and read back as 0, so icon is never null after a round
        // trip.
        dest.writeInt(icon ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter?> = object : Parcelable.Creator<Filter?> {
            override fun createFromParcel(source: Parcel): Filter {
                return Filter(source)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) {
        // Null strings come back as empty strings. A filter built without a name, dataType or
        // category therefore holds "" in those fields afterwards, not an uninitialized or null
        // value.
        name = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        dataType = parcel.readString() ?: ""
        category = parcel.readString() ?: ""
        isValue = parcel.readInt() == 1
        id = parcel.readLong()
        isUncheckable = parcel.readInt() == 1
        icon = parcel.readInt()
    }

    /**
     * Copies each field in turn and leaves name uninitialized in the copy when it is uninitialized
     * in the source.
     */
    constructor(filterToCopy: Filter) {
        if (filterToCopy::name.isInitialized) this.name = filterToCopy.name
        this.label = filterToCopy.label
        this.dataType = filterToCopy.dataType
        this.category = filterToCopy.category
        this.isValue = filterToCopy.isValue
        this.id = filterToCopy.id
        this.setUncheckable(filterToCopy.isUncheckable)
        this.icon = filterToCopy.icon
    }
}
