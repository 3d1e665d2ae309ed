/*
 * Shows saved offline news in two row layouts, chosen from each item's news type. ListAdapter
 * diffs submitted lists with NewsDiffCallback by news id, and the stable ids come from that same
 * id. Every created holder gets a NewsItemClickListener, which reads the item back through
 * getNewsItemAt to open its detail screen.
 */
package com.android.sdk.agiprima.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.adapters.viewHolders.CardViewHolder
import com.android.sdk.agiprima.adapters.viewHolders.NewsViewHolder
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.databinding.AgiSelectionItemBinding
import com.android.sdk.agiprima.databinding.CardItemBinding
import com.android.sdk.agiprima.main.profile.favorite.FavoriteFragment
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.utils.HitParser
import com.google.gson.Gson
import org.json.JSONObject

class FavoritesAdapter(listener: FavoriteFragment) :
    ListAdapter<OfflineNews, RecyclerView.ViewHolder>(NewsDiffCallback()) {

    val fragment = listener

    init {
        // Stable ids let RecyclerView keep holders tied to a news id across list updates;
        // getItemId below supplies them.
        setHasStableIds(true)
    }

    fun getNewsItemAt(position: Int): OfflineNews = getItem(position)


    override fun getItemId(position: Int): Long {
        return getItem(position).newsId.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // These values must match the branches in onCreateViewHolder, where 0 inflates a card and
        // any other value a selection row.
        return when (getItem(position).newsType) {
            "agi:sur" -> 0
            "agi:agiselection" -> 1
            else -> 0 // Default to card type if unknown
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            val item = getItem(position)
            holder.view.contentView.visibility = View.VISIBLE
            // Card rows keep the hit as a string under the "data" field of the stored JSON, and
            // that string is parsed again with Gson. Selection rows below hand the whole JSON to
            // HitParser instead.
            val jsonObject = JSONObject(item.json)
            val gson = Gson()
            val newsItem = gson.fromJson(jsonObject.getString("data"), Hit::class.java)
            newsItem?.let {
                holder.bind(it)
            }
            return
        }

        if (holder is NewsViewHolder) {
            val item = getItem(position)
            holder.view.contentView.visibility = View.VISIBLE
            holder.bind(HitParser.parseHit(item.json))
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = CardItemBinding.inflate(inflater, parent, false)
                CardViewHolder(view, NewsItemClickListener(this))
            }

            else -> {
                val view = AgiSelectionItemBinding.inflate(inflater, parent, false)
                NewsViewHolder(view, NewsItemClickListener(this))
            }
        }
    }

}
