/*
 * Tells ListAdapter that two entries are the same row when their news ids match, and unchanged
 * when the objects compare equal.
 */
package com.android.sdk.agiprima.adapters

import androidx.recyclerview.widget.DiffUtil
import com.android.sdk.agiprima.database.offlineNews.OfflineNews

class NewsDiffCallback : DiffUtil.ItemCallback<OfflineNews>() {
    override fun areItemsTheSame(oldItem: OfflineNews, newItem: OfflineNews): Boolean {
        return oldItem.newsId == newItem.newsId
    }

    override fun areContentsTheSame(oldItem: OfflineNews, newItem: OfflineNews): Boolean {
        return oldItem == newItem
    }
}
