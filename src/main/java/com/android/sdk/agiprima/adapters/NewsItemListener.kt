package com.android.sdk.agiprima.adapters

import com.android.sdk.agiprima.models.Hit

/** What a news list tells its screen: an item was tapped, or its end was reached. */
interface NewsItemListener {
    fun openNewsDetail(hit: Hit)

    fun loadMoreNews()
}
