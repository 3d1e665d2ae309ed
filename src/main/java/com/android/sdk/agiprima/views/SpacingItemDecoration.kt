/*
 * Adds a right-hand gap of space pixels to every item except the adapter's last, so items get gaps
 * between them but none after the final one.
 */
package com.android.sdk.agiprima.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves space pixels after every item but the last. */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (parent.getChildAdapterPosition(view) != last) outRect.right = space
    }
}
