/*
 * Drag-to-reorder behavior for a filter list of MyAgiFilterDialog: rows move up or down after a
 * long press, and swiping is off. While a row is dragged, onMove reorders the FilterAdapter's
 * items step by step, and the selected MinusFilterViewHolder is painted light gray. When the drag
 * ends, clearView restores white, saves the followed adapter's indexed items through PrefUtils and
 * tells the offline cache to update its filters.
 */
package com.android.sdk.agiprima.listeners

import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.adapters.MinusFilterViewHolder
import com.android.sdk.agiprima.adapters.FilterAdapter
import com.android.sdk.agiprima.dialogs.MyAgiFilterDialog
import com.android.sdk.agiprima.prefs.PrefUtils
import java.util.Collections

class FilterItemTouchCallback(private val listener: MyAgiFilterDialog) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled() = true
    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val sourcePosition = viewHolder.adapterPosition
        val targetPosition = target.adapterPosition

        recyclerView.adapter?.let { adapter ->
            if (adapter is FilterAdapter) {
                // Move item from sourcePosition to targetPosition in adapter.
                if (sourcePosition < targetPosition) {
                    // Moving down
                    for (i in sourcePosition until targetPosition)
                        Collections.swap(adapter.items, i, i + 1)
                } else {
                    // Moving up
                    for (i in sourcePosition downTo (targetPosition + 1))
                        Collections.swap(adapter.items, i, i - 1)
                }

                adapter.notifyItemMoved(sourcePosition, targetPosition)
            }
        }
        // Returns true even when the adapter is not a FilterAdapter and nothing moved.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    /**
     * Called when the interaction with a row ends; only MinusFilterViewHolder rows are reset and
     * trigger the save.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Change back the background color
        if (viewHolder is MinusFilterViewHolder) {
            viewHolder.binding.root.setBackgroundColor(Color.WHITE)

            // Save the current order of the items to the AgiFilterDialog main filter items
            PrefUtils.saveMyAgiFilterItems(listener.followedAdapter.getIndexedItems())
            // Skipped when the dialog's offlineCache is null.
            listener.offlineCache?.updateFilters(false)
        }
        super.clearView(recyclerView, viewHolder)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Highlight the item
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is MinusFilterViewHolder)
                viewHolder.binding.root.setBackgroundColor(Color.LTGRAY)
        }

        super.onSelectedChanged(viewHolder, actionState)
    }
}
