/*
 * Opens NewsDetailActivity for a tapped favorite. It parses the stored JSON of the item at that
 * position into a Hit and passes it under a fixed extra key, starting the activity from the
 * adapter's fragment.
 */
package com.android.sdk.agiprima.adapters

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.android.sdk.agiprima.listeners.ItemClickListener
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.utils.HitParser

class NewsItemClickListener(val adapter: FavoritesAdapter) :
    ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        val newsItem = adapter.getNewsItemAt(position)
        val fragment: Fragment = adapter.fragment
        val newsItemToSend: Hit = HitParser.parseHit(newsItem.json)

        // requireActivity throws if the fragment is not attached when the tap arrives.
        val intent = Intent(fragment.requireActivity(), NewsDetailActivity::class.java)
        intent.putExtra(
            "NewsDetailActivity.NEWS_ITEM_KEY",
            newsItemToSend
        )
        fragment.startActivity(intent)
    }
}
