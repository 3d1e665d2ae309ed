/*
 * Fills a RecyclerView card row from a Hit: a background shade from the title's opening '=' marks,
 * the title, a formatted date on a configured background colour, and up to three tags. Clicks go
 * through the companion onClick, which sends the holder's adapter position to the shared
 * ItemClickListener.
 */
package com.android.sdk.agiprima.adapters.viewHolders

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.dataBinding.TextViewBindings
import com.android.sdk.agiprima.databinding.CardItemBinding
import com.android.sdk.agiprima.listeners.ItemClickListener
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.utils.DateUtils

class CardViewHolder(
    val view: CardItemBinding,
    listener: ItemClickListener
) : RecyclerView.ViewHolder(view.root) {
    /**
     * The listener is set once per holder, so rebinding to another Hit needs no new listener and
     * the click reports whatever position the holder has then.
     */
    init {
        view.root.setOnClickListener { view ->
            onClick(this, listener, view)
        }
    }

    fun bind(hit: Hit) {
        view.newsItem.apply {
            // Card shade depends on how many '=' marks are among the first three title characters
            val tilte = hit.title?.take(3)
            // Example: a title starting "==A" counts 2 and gets gray_70, while a null title counts
            // 0 and stays white.
            var count = 0
            tilte?.let {
                for (i in it.indices) {
                    if (it[i].toString() == "=") count++
                }
            }
            setCardBackgroundColor(ContextCompat.getColor(context,
                when (count) {
                    0 -> R.color.white
                    1 -> R.color.gray_30
                    2 -> R.color.gray_70
                    3 -> R.color.gray_90
                    else -> R.color.white
                }
            ))
        }
        view.titleView.text = hit.title
        view.dateView.apply {
            // A missing pubdate falls back to DateUtils.currentDate(), so the row shows the
            // current date rather than an empty field.
            text = DateUtils.formatDate(hit.pubdate ?: DateUtils.currentDate())
            setBackgroundColor(
                Color.parseColor(
                    SDKParams.colors?.timeBackground
                )
            )
        }
        view.tagsView.apply {
            text = SpannableStringBuilder().apply {
                // Only the first three tags are shown, two spaces apart: ["a","b","c","d"] becomes
                // "a  b  c", and null tags leave the text empty.
                hit.tags?.take(3)?.let {
                    for ((index, str) in it.withIndex()) {
                        append(str)
                        if (index < it.size - 1) {
                            append("  ")
                        }
                    }
                }
            }
            // A title with "==" anywhere in it, not only at the start, lightens the tags to
            // gray_30.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (hit.title.orEmpty().contains("=="))
                        R.color.gray_30 else R.color.gray_60
                )
            )
        }
        TextViewBindings.bindTextColor(view.titleView, hit.title)
    }

    companion object {
        /**
         * Position is NO_POSITION while the holder is detached or waiting for layout, and the
         * click is dropped then.
         */
        private fun onClick(self: CardViewHolder, listener: ItemClickListener, view: View) {
            if (self.adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(self.adapterPosition, view)
            }
        }
    }
}
