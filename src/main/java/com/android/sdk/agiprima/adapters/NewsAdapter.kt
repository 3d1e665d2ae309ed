/*
 * Keeps the loaded hits in items, which callers fill directly, and picks one row layout for the
 * whole list from isAgiSelect. Paging starts from binding: when the last row binds,
 * onBindViewHolder sets isLoading and then calls loadMoreNews. The caller must set total and later
 * reset isLoading, or no further page is asked for.
 */
package com.android.sdk.agiprima.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.adapters.viewHolders.CardViewHolder
import com.android.sdk.agiprima.adapters.viewHolders.NewsViewHolder
import com.android.sdk.agiprima.databinding.AgiSelectionItemBinding
import com.android.sdk.agiprima.databinding.CardItemBinding
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.models.Hit

/**
 * A list of news: AGI Select items with their picture, or bulletin cards. When the last item is
 * shown and more than the loaded items exist, the listener is asked for the next page once,
 * unless paging is off.
 */
class NewsAdapter(
    private val isAgiSelect: Boolean,
    private val pagingDisabled: Boolean,
    val activity: BaseActivity<*, *>,
    val listener: NewsItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(activity: BaseActivity<*, *>, listener: NewsItemListener) : this(false, false, activity, listener)

    val items: MutableList<Hit> = ArrayList()
    /**
     * Stays 0 until the caller sets it, and while it is 0 the paging check never passes.
     */
    var total = 0
    var isLoading = false

    fun clear() {
        items.clear()
        total = 0
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Every position gets the same type, so one list never mixes cards and AGI Select rows.
     */
    override fun getItemViewType(position: Int) = if (isAgiSelect) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) CardViewHolder(CardItemBinding.inflate(inflater, parent, false), HitClickListener(this))
        else NewsViewHolder(AgiSelectionItemBinding.inflate(inflater, parent, false), HitClickListener(this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> holder.bind(items[position])
            is NewsViewHolder -> holder.bind(items[position])
        }
        // Example: with 20 items and total 45, binding position 19 asks for more once. Position
        // 18, or a total of 20, asks for nothing.
        if (!pagingDisabled && !isLoading && position == items.size - 1 && items.size < total) {
            isLoading = true
            listener.loadMoreNews()
        }
    }
}
