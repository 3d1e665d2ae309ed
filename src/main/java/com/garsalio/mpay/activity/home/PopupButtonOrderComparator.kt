/*
 * Orders PopupButton items by their order value, delegating null handling to compareNullable.
 */
package com.garsalio.mpay.activity.home

import com.garsalio.mpay.library.network.message.model.PopupButton
import app.compare.compareNullable
import java.util.Comparator

class PopupButtonOrderComparator<T> : Comparator<T> {
    /**
     * Each argument is cast to PopupButton?, so an element of any other type throws
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareNullable(
            (o1 as PopupButton?)?.order,
            (o2 as PopupButton?)?.order
        )
    }
}
