package com.garsalio.mpay.designsystem.ui.model

/**
 * Defines the available types of amount configurations.
 *
 * @property value String representation of the type.
 */
enum class AmountType(val value: String) {

    DEFAULT_AMOUNT("default_amount"),

    CUSTOM_AMOUNT("custom_amount"),

    OTHER_AMOUNT("other_amount"),

    /**
     * The value is "amount_full", not "full_amount"; findByValue matches strings exactly, case
     * included, so only "amount_full" resolves here.
     */
    FULL_AMOUNT("amount_full"),

    POLLING_AMOUNT("polling_amount");

    companion object {

        /**
         * Resolves an [AmountType] from its string value.
         *
         * @param value String representation.
         * @return Matching [AmountType] or null if unrecognized.
         */
        fun findByValue(value: String): AmountType? =
            AmountType.entries.find { it.value == value }
    }
}
