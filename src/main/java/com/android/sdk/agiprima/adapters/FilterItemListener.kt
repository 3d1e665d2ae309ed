/*
 * Moves a filter between the dialog's two lists when its add or remove button is pressed. It then
 * saves the followed list with fresh positions and refreshes the offline cache's filters.
 */
package com.android.sdk.agiprima.adapters

import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.utils.AppUtils

class FilterItemListener(val adapter: FilterAdapter) {

    fun onFilterToggled(position: Int, forward: Boolean) {
        val dialog = adapter.dialog
        // position indexes the list of the adapter that owns the pressed row.
        val filterItem = adapter.items[position]

        // false adds the item to the followed filters, true removes it from them
        if (!forward) {
            // A suggestion picked from search also clears the search box, hides the keyboard and
            // drops its case-insensitive match from the filter list.
            if (filterItem.isSuggestion) {
                dialog.binding.inputSearch.setText(null)
                AppUtils.hideKeyboard(dialog.binding.inputSearch, dialog.requireContext())

                dialog.filterAdapter.getIndexedItems()
                    .firstOrNull { it.name.equals(filterItem.name, ignoreCase = true) }?.let {
                    dialog.filterAdapter.removeItem(it)
                    filterItem.isSuggestion = false
                }
            }
            dialog.followedAdapter.items.add(filterItem)
            dialog.followedAdapter.notifyItemInserted(dialog.followedAdapter.items.size - 1)
            dialog.filterAdapter.removeItem(filterItem)
        } else {
            dialog.followedAdapter.removeItem(filterItem)
            // An item still flagged as a suggestion is only dropped, not returned to the filter
            // list.
            if (!filterItem.isSuggestion) {
                dialog.filterAdapter.items.add(filterItem)
                dialog.filterAdapter.notifyItemInserted(dialog.filterAdapter.items.size - 1)
            }
        }
        PrefUtils.saveMyAgiFilterItems(dialog.followedAdapter.getIndexedItems())
        dialog.offlineCache?.updateFilters(false)
    }
}
