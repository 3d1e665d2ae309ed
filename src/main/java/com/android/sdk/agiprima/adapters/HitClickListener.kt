/*
 * Opens the detail view for a clicked row by passing the NewsAdapter item at that position to the
 * adapter's listener.
 */
package com.android.sdk.agiprima.adapters

import android.view.View
import com.android.sdk.agiprima.listeners.ItemClickListener

class HitClickListener(val owner: NewsAdapter) : ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        owner.listener.openNewsDetail(owner.items[position])
    }
}
