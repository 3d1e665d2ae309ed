/*
 * Holds one activity record mapped from JSON by its SerializedName keys, and answers status
 * questions about it. The with* methods change fields in place and return the same object, so
 * calls can be chained. Each status check returns false for a null status. The cancelled checks
 * need an exact match in the closed-status list. The cart checks accept CREATED or TO_SEND in any
 * letter case.
 */
package com.garsalio.mpay.library.network.message.model

import com.garsalio.mpay.library.util.LibConstants
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Arrays

/**
 * Equality and hash code cover every constructor property. Changing a field through a var or a
 * with* method therefore changes both, and an instance already stored in a hash-based set or map
 * can no longer be found there.
 */
data class CurrentActivity(
    @JvmField
    @SerializedName("id")
    var id: String? = null,
    @JvmField
    @SerializedName("title")
    var title: String,
    @JvmField
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("expiration")
    var expiration: Long = 0,
    @SerializedName("timeDesc")
    var timeDesc: String? = null,
    @SerializedName("startDate")
    var startDate: Long = 0,
    @SerializedName("endDate")
    var endDate: Long = 0,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("isCountdown")
    var isCountdown: Boolean = false,
    @JvmField
    @SerializedName("isNegativeState")
    var isNegativeState: Boolean = false,
    @JvmField
    @SerializedName("isTimePrecisionSeconds")
    var isTimePrecisionSeconds: Boolean = false,
    @JvmField
    @SerializedName("refId")
    var refId: Int = 0,
    @JvmField
    @SerializedName("status")
    var status: String? = null
) : Serializable {

    /**
     * Changes this instance instead of making a copy, so every holder of the reference sees the
     * new value.
     */
    fun withCountdown(isCountdown: Boolean): CurrentActivity {
        this.isCountdown = isCountdown
        return this
    }

    fun withDescription(description: String?): CurrentActivity {
        this.description = description
        return this
    }

    fun withEndDate(endDate: Long): CurrentActivity {
        this.endDate = endDate
        return this
    }

    fun withStartDate(startDate: Long): CurrentActivity {
        this.startDate = startDate
        return this
    }

    /**
     * Exact, case-sensitive match against LibConstants.closedStatuses. A null status is never
     * cancelled.
     */
    fun isAltCancelledActivity(): Boolean {
        return status?.let { s ->
            s in listOf(*LibConstants.closedStatuses)
        } ?: false
    }

    fun isAltCartActive(): Boolean {
        // Ignores letter case, so a status of "created" or "To_Send" counts as an active cart.
        return status?.let { s ->
            s.equals(other = CurrentActivityStatus.TRANSACTION_CREATED.value, ignoreCase = true) ||
                    s.equals(other = CurrentActivityStatus.ORDER_TO_SEND.value, ignoreCase = true)
        } ?: false
    }

    fun isEmporiumCancelledActivity(): Boolean {
        // Gives the same result as isAltCancelledActivity, but builds the list with Arrays.asList
        // instead of listOf.
        return status?.let { s ->
            s in Arrays.asList(*LibConstants.closedStatuses)
        } ?: false
    }

    fun isEmporiumCartActive(): Boolean {
        return status?.let { s ->
            s.equals(other = CurrentActivityStatus.TRANSACTION_CREATED.value, ignoreCase = true) ||
                    s.equals(other = CurrentActivityStatus.ORDER_TO_SEND.value, ignoreCase = true)
        } ?: false
    }
}
