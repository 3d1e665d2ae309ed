/*
 * Callback for a tap on a list item, given its position and the tapped view.
 */
package com.android.sdk.agiprima.listeners

import android.view.View

interface ItemClickListener {
    fun onItemClick(position: Int, view: View)
}
