/*
 * Marks which date field a picker fills: start, end, or none.
 */
package com.garsalio.mpay.utils

enum class DatePickerTarget {
    START_DATE,
    END_DATE,
    NONE
}
