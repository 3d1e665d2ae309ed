/*
 * Shows the view model's offline list in a RecyclerView built in code, with no layout file. The
 * data comes from the MainViewModel shared across the host activity and is fetched again on every
 * resume, so changes made elsewhere show on return.
 */
package com.android.sdk.agiprima.main.profile.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.adapters.FavoritesAdapter
import com.android.sdk.agiprima.api.viewmodels.MainViewModel

/** The profile's list of saved (favourite) articles, read from the offline database. */
class FavoriteFragment : Fragment() {
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached whenever
     * onCreateView builds a new list.
     */
    private val adapter = FavoritesAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@FavoriteFragment.adapter
        }

    override fun onResume() {
        super.onResume()
        viewModel.getOfflineList { adapter.submitList(it) }
    }
}
