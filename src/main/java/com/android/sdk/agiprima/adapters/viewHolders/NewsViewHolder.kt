/*
 * Binds a news row from a Hit: a remote image loaded with Glide, an HTML title, and one styled
 * text line. That line holds an "updated at" label, a highlighted formatted date, then the same
 * date printed as day, month name and year in CET. Clicks go through the companion onClick, which
 * reports the holder's adapter position to the shared ItemClickListener. The image is cleared at
 * the start of each bind so a recycled row never keeps the previous hit's picture.
 */
package com.android.sdk.agiprima.adapters.viewHolders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.dataBinding.TextViewBindings
import com.android.sdk.agiprima.databinding.AgiSelectionItemBinding
import com.android.sdk.agiprima.listeners.ItemClickListener
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.utils.DateUtils
import com.android.sdk.agiprima.views.HighlightSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NewsViewHolder(
    val view: AgiSelectionItemBinding,
    listener: ItemClickListener
) : RecyclerView.ViewHolder(view.root) {

    init {
        view.root.setOnClickListener { view ->
            onClick(this, listener, view)
        }
    }

    fun bind(hit: Hit) {
        val imageView = view.imageView
        // Clearing cancels any pending Glide load for this recycled view, so a slow earlier
        // request cannot finish into the new row.
        Glide.with(imageView.context).clear(imageView)
        imageView.setImageDrawable(null)
        hit.entries
            ?.takeIf { it.isNotEmpty() }
            ?.let { entries ->
                // Prefer the 750x372 alternate link of the second entry, else its first JPEG link
                val imageUrl = if (entries.size > 1) {
                    entries.getOrNull(1)?.links?.find {
                        it.rel == "other-alternate" && it.block == "750x372"
                    } ?: entries.getOrNull(1)?.links?.find { it.type == "image/jpeg" }
                } else {
                    null
                }

                // Load failures show app_icon, and gray_5 fills the view until the crossfade
                // finishes.
                imageUrl?.href?.let { it ->
                    Glide.with(imageView.context)
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .placeholder(R.color.gray_5)
                        .error(R.drawable.app_icon)
                        .into(imageView)
                }
            }

        TextViewBindings.setHtml(view.titleView, hit.title)
        view.updatedAt.apply {
            // Text layout: label, space, formatted date, space, long date, with the spans below
            // placed by the offsets recorded as the text grows.
            val builder = SpannableStringBuilder()
            val updatedAt = context.getString(R.string.label_updated_at)
            builder.append(updatedAt).append(" ")
            // Only the font's Typeface style goes into a StyleSpan, not the typeface itself, so
            // the text takes that style's weight but not Open Sans.
            ResourcesCompat.getFont(context, R.font.open_sans_regular)
                ?.let { builder.setSpan(StyleSpan(it.style), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            // Start marks where the formatted date begins, giving the range for its semibold style
            // and its yellow highlight.
            val start = builder.length
            builder.append(DateUtils.formatDate(hit.pubdate ?: DateUtils.currentDate())).append(" ")
            ResourcesCompat.getFont(
                context,
                R.font.open_sans_semibold
            )?.let { builder.setSpan(StyleSpan(it.style), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            builder.setSpan(
                HighlightSpan(ContextCompat.getColor(context, R.color.yellow), start, builder.length),
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Applied before the long date is appended, so gray_85 covers only the label and first
            // date and the gray_50 span below governs the tail.
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_85)),
                0,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val startNewsML = builder.length
            // The pattern expects an ISO timestamp ending in a literal Z and reads it as UTC, then
            // prints it in CET with the default locale's month name. A time late in the UTC
            // evening can therefore show as the next day. Any parse or format failure appends an
            // empty string, leaving only the first date visible.
            builder.append((hit.pubdate ?: DateUtils.currentDate()).let {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                    sdf.timeZone = TimeZone.getTimeZone("UTC")

                    val targetSdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                    targetSdf.timeZone = TimeZone.getTimeZone("CET")

                    val date = sdf.parse(it)
                    targetSdf.format(date ?: DateUtils.currentDate())
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            })
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_50)),
                startNewsML,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ResourcesCompat.getFont(
                context,
                R.font.open_sans_semibold
            )?.let { builder.setSpan(StyleSpan(it.style), startNewsML, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            text = builder
        }
    }

    companion object {
        /**
         * Position is NO_POSITION while the holder is detached or waiting for layout, and the
         * click is ignored then.
         */
        private fun onClick(this_: NewsViewHolder, listener: ItemClickListener, view: View) {
            if (this_.adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(this_.adapterPosition, view)
            }
        }
    }
}
