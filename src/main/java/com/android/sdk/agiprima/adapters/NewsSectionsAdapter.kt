/*
 * Draws each tag name, darker when selected. A tapped name goes to the fragment's presenter as a
 * TAG filter, and this adapter does not change the selection itself.
 */
package com.android.sdk.agiprima.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.databinding.PlusFilterItemBinding
import com.android.sdk.agiprima.enums.NewsItemExtra
import com.android.sdk.agiprima.main.news.NewsFragment
import com.android.sdk.agiprima.models.NewsFilerItem

/** The row of top tags above the news; tapping one filters the news by it. */
class NewsSectionsAdapter : RecyclerView.Adapter<NewsSectionsAdapter.SectionHolder>() {
    /**
     * Assigning a list does not redraw the row, so the caller must notify.
     */
    var items: List<NewsFilerItem> = emptyList()
    /**
     * While this is null, taps do nothing.
     */
    var listener: NewsFragment? = null

    class SectionHolder(val binding: PlusFilterItemBinding) : BaseFilterViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionHolder(PlusFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val item = items[position]
        // Text and color are skipped when the holder has no title view.
        holder.titleView?.text = item.name
        holder.titleView?.setTextColor(ContextCompat.getColor(holder.itemView.context, if (item.isSelected) R.color.gray_90 else R.color.gray_60))
        holder.binding.button.setOnClickListener {
            // The name comes from the item captured at bind time, so a tap sends the tag shown on
            // that row.
            listener?.presenter?.addTagFilter(NewsItemExtra.TAG, item.name)
        }
    }
}
