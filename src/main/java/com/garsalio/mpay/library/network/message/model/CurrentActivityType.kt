/*
 * Lists known activity types by their wire value and offers a membership test and a lookup on that
 * value.
 */
package com.garsalio.mpay.library.network.message.model

enum class CurrentActivityType(val value: String) {
    ACTIVITY_LOYALTY("LOYALTY"), //loyalty
    ACTIVITY_ENI_PARKING("SOSTA_PARCHEGGIO"), //sosta parcheggio
    ACTIVITY_ALT_ORDER("ALT_ORDER"),

    ACTIVITY_RECHARGE("RECHARGE"); // ricarica

    companion object {

        private val validIds = CurrentActivityType.entries.map(CurrentActivityType::value).toSet()

        private val map = CurrentActivityType.entries.associateBy(CurrentActivityType::value)

        /**
         * Matches wire values only: "SOSTA_PARCHEGGIO" passes, while "ACTIVITY_ENI_PARKING" and
         * null do not.
         */
        fun filterById(id: String?): Boolean {
            return id != null && validIds.contains(id)
        }

        /**
         * A null or unknown type gives null.
         */
        fun fromValue(type: String?): CurrentActivityType? {
            return if (type != null) {
                map[type]
            } else null
        }
    }
}
