package com.android.sdk.agiprima.dialogs

import com.android.sdk.agiprima.models.MyAgiFilterItem

/** Followed filters in the order the user arranged them (position), then by name. */
class FilterItemComparator : Comparator<MyAgiFilterItem> {
    override fun compare(a: MyAgiFilterItem, b: MyAgiFilterItem): Int =
        compareValuesBy(a, b, MyAgiFilterItem::position, MyAgiFilterItem::name)
}
