/*
 * Represents a fuel pump that Gson decodes from JSON and that Android can pass between components
 * as a Parcelable. Equality, hashing and ordering depend on number alone, so pumps that share a
 * number but differ in status or pumpID count as equal. isEnabled sits outside the constructor, so
 * copy() resets it to true.
 */
package com.garsalio.mpay.library.network.message.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Pump(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("number")
    var number: Int = 0,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("fuelType")
    var fuelType: List<String>? = null,
    @SerializedName("pumpID")
    var pumpID: String? = null,
    @SerializedName("refuelMode")
    var refuelMode: String? = null
) : Serializable, Comparable<Pump?>, Parcelable {
    var isEnabled = true

    /**
     * A null other counts as number 0, so comparing pump 3 with null gives a positive result.
     */
    override fun compareTo(other: Pump?): Int = number.compareTo(other?.number ?: 0)

    override fun equals(other: Any?): Boolean {
        if (other !is Pump) return false
        return number == other.number
    }

    /**
     * Matches any entry that contains the text in any letter case, and throws if fuelType is null.
     */
    fun hasHvoFuelType(): Boolean = fuelType!!.any {
        it.contains("HVOLUTION", ignoreCase = true)
    }

    override fun hashCode(): Int {
        return number
    }

    /**
     * True only for that exact status string, so a null status counts as unavailable.
     */
    val isAvailable: Boolean
        get() = status == "PUMP_AVAILABLE_200"

    override fun toString(): String {
        return "Pump(status=$status, number=$number, description=$description, fuelType=$fuelType, pumpID=$pumpID, refuelMode=$refuelMode)"
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, and a nonzero byte
     * restores isEnabled as true.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readString()
        number = parcel.readInt()
        description = parcel.readString()
        fuelType = parcel.createStringArrayList()
        pumpID = parcel.readString()
        refuelMode = parcel.readString()
        isEnabled = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(number)
        parcel.writeString(description)
        parcel.writeStringList(fuelType)
        parcel.writeString(pumpID)
        parcel.writeString(refuelMode)
        parcel.writeByte(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pump> {
            override fun createFromParcel(parcel: Parcel): Pump {
                return Pump(parcel)
            }

            override fun newArray(size: Int): Array<Pump?> {
                return arrayOfNulls(size)
            }
        }
    }
}
