/*
 * Tab contract that takes two Hit lists, one through showArticles and one through showSurHits.
 */
package com.android.sdk.agiprima.main.myAgi.tab

import com.android.sdk.agiprima.main.base.BaseView
import com.android.sdk.agiprima.models.Hit

interface MyAgiTabView : BaseView {
    fun showArticles(hits: ArrayList<Hit>)

    fun showSurHits(hits: ArrayList<Hit>)
}
