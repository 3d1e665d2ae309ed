package com.android.sdk.agiprima.utils

import com.android.sdk.agiprima.enums.NewsItemExtra

/** A tag chosen in a nested detail screen, kept for the news list to apply when it returns. */
object PendingNewsState {
    var status: NewsItemExtra? = null
    var tag: String? = null
}
