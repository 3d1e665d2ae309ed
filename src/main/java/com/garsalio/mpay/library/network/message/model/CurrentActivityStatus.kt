/*
 * Lists the status strings an activity can carry and turns a raw string back into its constant.
 */
package com.garsalio.mpay.library.network.message.model

enum class CurrentActivityStatus(val value: String) {
    ORDER_CONFIRMED("CONFIRMED"),
    ORDER_UNDER_PREPARATION("UNDER_PREPARATION"),
    ORDER_DELIVERED("DELIVERED"),
    TRANSACTION_CREATED("CREATED"),
    ORDER_TO_SEND("TO_SEND"),
    PARKING("PARKING"),
    CLOSING_PARKING("CLOSING_PARKING"),
    CLOSING_RESERVATION("CLOSING_RESERVATION"),
    PAID("PAID"),
    UNPAID("UNPAID"),

    CANCELLED("CANCELLED"), // cancellato
    ERROR("ERROR"),

    RECHARGE("RECHARGE"), // ricarica

    PARKED("PARKED"), // stato generico di in parcheggio
    PENALITY_PARKED("PENALITY_PARKED"); // stato di penalità parcheggio

    companion object {

        /**
         * Keyed by the wire value, not the constant name, so "TO_SEND" finds ORDER_TO_SEND while
         * "ORDER_TO_SEND" finds nothing.
         */
        private val map = CurrentActivityStatus.entries.associateBy(CurrentActivityStatus::value)

        /**
         * The lookup is case-sensitive, so "to_send", an unknown string or null all give null.
         */
        fun fromValue(value: String?): CurrentActivityStatus? {
            return if (value != null) {
                map[value]
            } else null
        }
    }
}
