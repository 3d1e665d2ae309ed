/*
 * Keeps the selection in the NewsFilerItem objects themselves: a tap flips isSelected and redraws
 * only that row. The caller reads the choices back from the same list it assigned.
 */
package com.android.sdk.agiprima.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.databinding.PlusFilterItemBinding
import com.android.sdk.agiprima.models.NewsFilerItem

/** Filter choices in the news filter dialog; a tap selects or deselects one. */
open class NewsTagsAdapter : RecyclerView.Adapter<NewsTagsAdapter.ItemHolder>() {
    /**
     * Assigning a list redraws every row, but items edited in place need their own notify.
     */
    var items: MutableList<NewsFilerItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ItemHolder(val binding: PlusFilterItemBinding) : BaseFilterViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(PlusFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.titleView?.text = item.name
        holder.titleView?.setTextColor(ContextCompat.getColor(holder.itemView.context, if (item.isSelected) R.color.gray_90 else R.color.gray_50))
        // Selected items show a close icon, and the others show a search icon.
        holder.binding.button.setImageResource(if (item.isSelected) R.drawable.ic_close_small else R.drawable.ic_filter_search_enabled)
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            // The position is read at tap time, so the right row redraws even after rows have
            // moved.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        // Tapping the icon acts the same as tapping the row.
        holder.binding.button.setOnClickListener { holder.itemView.performClick() }
    }
}
