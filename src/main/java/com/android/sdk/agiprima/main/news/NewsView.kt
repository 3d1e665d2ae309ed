/*
 * News screen contract: loading more items and opening one Hit's detail, beyond BaseView.
 */
package com.android.sdk.agiprima.main.news

import com.android.sdk.agiprima.main.base.BaseView
import com.android.sdk.agiprima.models.Hit

interface NewsView : BaseView {
    fun loadMoreNews()

    fun openNewsDetail(hit: Hit)
}
