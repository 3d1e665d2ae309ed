/*
 * Shows filter names in the filter dialog with one row layout per adapter: rows with a remove
 * button when selected is true, rows with an add button otherwise. FilterItemListener moves items
 * between the dialog's two instances. Touching a row starts a drag through the dialog's
 * ItemTouchHelper, and getIndexedItems writes the list order into each item's position.
 */
package com.android.sdk.agiprima.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.databinding.MinusFilterItemBinding
import com.android.sdk.agiprima.databinding.PlusFilterItemBinding
import com.android.sdk.agiprima.dialogs.MyAgiFilterDialog
import com.android.sdk.agiprima.models.MyAgiFilterItem
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

class FilterAdapter(val selected: Boolean, listener: MyAgiFilterDialog)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dialog = listener
    /**
     * FilterItemListener edits this list in place and sends the matching notify call after each
     * add.
     */
    var items: MutableList<MyAgiFilterItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (selected) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterItem: MyAgiFilterItem = items[position]
        // Records the index this row was last bound at; getIndexedItems later rewrites it from
        // list order.
        filterItem.position = position
        val baseFilterViewHolder = holder as BaseFilterViewHolder

        val titleView: MaterialTextView = baseFilterViewHolder.titleView
        val text = filterItem.name

        // Only the first character is title-cased, so "sport estero" shows as "Sport estero". The
        // rest keeps its case, and an empty name is shown as is.
        if (text.isNotEmpty()) {
            val firstCharacter: Char = text[0]
            val capitalizedFirstCharacter: String =
                if (firstCharacter.isLowerCase()) {
                    firstCharacter.titlecase(Locale.getDefault())
                } else {
                    firstCharacter.toString()
                }

            val capitalizedText = capitalizedFirstCharacter + text.substring(1)
            titleView.text = capitalizedText
        } else titleView.text = text

        // Returning false leaves the event to the container's own handling. A press starts a drag
        // only when the dialog's ItemTouchHelper is set; when it is null, nothing happens.
        baseFilterViewHolder.container.setOnTouchListener { _, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dialog.itemTouchHelper?.startDrag(holder)
            }
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        // Views are bound by hand; a missing required child view ends in a NullPointerException
        if (viewType == 0) {
            val root = layoutInflater.inflate(R.layout.my_agi_filter_selected_list_view,
                parent, false)
            // missingId tracks the view being checked. The exception names btn_remove when the
            // button is absent, and title_view when only the title is absent.
            var missingId = R.id.btn_remove
            val button = ViewBindings.findChildViewById<ImageButton>(root, missingId)
            if (button != null) {
                val container = root as ConstraintLayout
                missingId = R.id.title_view
                if (ViewBindings.findChildViewById<MaterialTextView>(root, missingId) != null) {
                    val binding = MinusFilterItemBinding(container, button)
                    return MinusFilterViewHolder(binding, FilterItemListener(this))
                }
            }
            throw NullPointerException("Missing required view with ID: ${
                root.resources.getResourceName(missingId) }")
        } else {
            val root = layoutInflater.inflate(R.layout.my_agi_filter_list_view,
                parent, false)
            // Same checks as the selected branch, with btn_add as the first required view.
            var missingId = R.id.btn_add
            val button = ViewBindings.findChildViewById<ImageButton>(root, missingId)
            if (button != null) {
                val container = root as ConstraintLayout
                missingId = R.id.title_view
                if (ViewBindings.findChildViewById<MaterialTextView>(root, missingId) != null) {
                    val binding = PlusFilterItemBinding(container, button)
                    return PlusFilterViewHolder(binding, FilterItemListener(this))
                }
            }
            throw NullPointerException("Missing required view with ID: ${
                root.resources.getResourceName(missingId) }")
        }
    }

    fun removeItem(filterItem: MyAgiFilterItem) {
        // Matches by name, not identity, so a different object with the same name is removed. With
        // no match, nothing changes and no notify is sent.
        items.firstOrNull { it.name == filterItem.name }?.let {
            val index = items.indexOf(it)
            if (index != -1) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    fun getIndexedItems(): MutableList<MyAgiFilterItem> {
        // When the list has items, this returns the live list rather than a copy, so the positions
        // set here land on the adapter's own items; for example, items [a, b, c] get positions 0,
        // 1 and 2.
        val indexedItems = if (items.isNotEmpty()) items else mutableListOf()
        indexedItems.forEachIndexed() { index, item ->
            item.position = index
        }
        return indexedItems
    }
}
