/*
 * Shows a bottom sheet for managing tags. It has a followed list, read from preferences, that
 * takes touch gestures through FilterItemTouchCallback, and a filter list of tags fetched through
 * the shared view model. A successful top-tags response fills filterItems through loadBuckets and
 * is stored in offlineCache under "MY_AGI_TAGS". An error code of "103" replays that stored
 * response. refreshFilters rebuilds the filter list so that it leaves out every followed name. It
 * needs filterAdapter, which setupViews assigns.
 */
package com.android.sdk.agiprima.dialogs

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.agiprima.adapters.FilterAdapter
import com.android.sdk.agiprima.api.viewmodels.MainViewModel
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.databinding.DialogMyAgiBinding
import com.android.sdk.agiprima.listeners.FilterItemTouchCallback
import com.android.sdk.agiprima.main.myAgi.MyAgiFragment
import com.android.sdk.agiprima.models.MyAgiFilterItem
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.views.TrimSpaceWatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MyAgiFilterDialog : BaseBottomSheetFragment() {
    /**
     * Scoped to the host activity, so this dialog shares the activity's MainViewModel instance
     * rather than creating its own.
     */
    internal val viewModel: MainViewModel by activityViewModels()
    internal var initialized = false
    lateinit var binding: DialogMyAgiBinding
    /**
     * Holds every tag name received from buckets while this dialog lives. refreshFilters filters a
     * copy of it and never clears it, so tags removed from the followed list show up again as
     * filters.
     */
    private val filterItems = arrayListOf<MyAgiFilterItem>()

    /**
     * Nullable: when it is null, live responses are not stored, and on code "103" neither the
     * cache callback nor the error callback runs.
     */
    var offlineCache: MyAgiFragment? = null

    internal var itemTouchHelper : ItemTouchHelper? = null

    lateinit var followedAdapter: FilterAdapter

    lateinit var filterAdapter: FilterAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException unless the base class builds a BottomSheetDialog.
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    }
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        binding = DialogMyAgiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {
        // ColorStateList uses the first row that matches, so the focused row is checked before the
        // enabled one. Both rows map to the same lineTabBar colour.
        val sate = Array(2){IntArray(it)}
        sate[0] = intArrayOf(android.R.attr.state_focused)
        sate[1] = intArrayOf(android.R.attr.state_enabled)
        binding.inputSearchLayout.setBoxStrokeColorStateList(
            ColorStateList(
                sate,
                intArrayOf(Color.parseColor(SDKParams.colors?.lineTabBar), Color.parseColor(SDKParams.colors?.lineTabBar))
            )
        )

        binding.actionClose.setOnClickListener(::dismissOnClick)

        setupSearch()

        followedAdapter = FilterAdapter(true, this@MyAgiFilterDialog)
        binding.followedList.layoutManager = LinearLayoutManager(requireContext())
        binding.followedList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.followedList.adapter = followedAdapter

        // Attached only to followedList, so gestures never reach the filter list.
        itemTouchHelper = ItemTouchHelper(
            FilterItemTouchCallback(this)
        )

        itemTouchHelper?.attachToRecyclerView(binding.followedList)

        // Followed items are stored as a Gson-serialised JSON list under this key. A missing key
        // means nothing is followed yet.
        val filterData: String?  = PrefUtils.preferences.getString("SDKPrefUtils.PREF_MY_AGI_FILTER_ITEMS", null)
        var options: List<MyAgiFilterItem> = if(filterData != null) {
            val type = object : TypeToken<List<MyAgiFilterItem>>() {}.type
            Gson().fromJson(filterData, type)
        } else {
            arrayListOf()
        }

        // Deduplication compares exact, case-sensitive names and keeps the first entry. For
        // example, "Rome" and "rome" both stay.
        options = options.toList().distinctBy {
            it.name
        }

        val sortedOptions = options.toMutableList()
        // The sort is skipped for zero or one item, since there is nothing to order.
        if(sortedOptions.size > 1) {
            sortedOptions.sortWith(
                FilterItemComparator()
            )
        }

        followedAdapter.items = sortedOptions
        followedAdapter.notifyDataSetChanged()

        filterAdapter = FilterAdapter(false, this@MyAgiFilterDialog)
        binding.filterList.layoutManager = LinearLayoutManager(requireContext())
        binding.filterList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.filterList.adapter = filterAdapter

        // Path through the response: hide the loader, then dismiss on 403 or 401. An error object
        // with a code either dismisses (on "p1000"), replays the cache (on "103") or shows the
        // code. An error with only a message shows the message. Success loads the buckets and
        // stores the whole response.
        viewModel.getTopTags("all"){ data ->
            binding.loadingView.root.visibility = View.GONE
            if (data.has("responseCode") && data.getInt("responseCode") == 403) {
                this.dismiss()
                return@getTopTags
            }

            if (data.has("responseCode") && data.getInt("responseCode") == 401) {
                this.dismiss()
                return@getTopTags
            }

            if (data.has("error") && data.getJSONObject("error").length() > 0) {
                val error = data.getJSONObject("error")
                if (error.has("code")) {
                    val errorText = error.getString("code")
                    if (errorText == "p1000") {
                        this.dismiss()
                    } else {
                        if (errorText == "103") {
                            // Fall back to the cached tags
                            offlineCache?.loadOfflineItem(
                                "MY_AGI_TAGS",
                                { offlineItem ->
                                    try {
                                        val json = JSONObject(offlineItem.json)
                                        // The cached entry is a full earlier response, so
                                        // data.buckets is read exactly as for a live one.
                                        // Malformed JSON is only logged, and the list stays as it
                                        // was.
                                        if (json.has("data") && json.getJSONObject("data").length() > 0) {
                                            val bucketsArray = json.getJSONObject("data").getJSONArray("buckets")
                                            loadBuckets(bucketsArray)
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                },
                                {
                                    // isAdded stops showError from running after the fragment has
                                    // been detached, because this callback can arrive after
                                    // dismissal.
                                    if (isAdded) showError(errorText)
                                }
                            )
                        } else {
                            if (isAdded) showError(errorText)
                        }
                    }
                    return@getTopTags

                } else if (error.has("message")) {
                    val errorText = error.getString("message")
                    if (isAdded) showError(errorText)
                    return@getTopTags
                }

            } else {
                // An empty data object is ignored: nothing is loaded and nothing is cached.
                if (data.has("data") && data.getJSONObject("data").length() > 0) {
                    val json = data.getJSONObject("data")
                    val bucketsArray = json.getJSONArray("buckets")
                    loadBuckets(bucketsArray)
                    offlineCache?.saveOfflineNews(
                        OfflineNews(
                            "MY_AGI_TAGS",
                            data.toString()
                        )
                    )
                }
            }

        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun setupSearch() {
        // Watchers are called in the order they were added, so TrimSpaceWatcher sees each edit
        // before MyAgiFilterTextWatcher does.
        binding.inputSearch.addTextChangedListener(TrimSpaceWatcher(binding.inputSearch))
        binding.inputSearch.addTextChangedListener(MyAgiFilterTextWatcher(this))
        binding.inputSearchLayout.setEndIconOnClickListener { clearSearch(it) }
    }

    private fun clearSearch(view: View) {
        binding.inputSearch.text = null
    }

    /**
     * Names are matched without regard to case against everything gathered so far. For example,
     * buckets "Sport" then "sport" add only "Sport", and a later response repeating "SPORT" adds
     * nothing.
     */
    private fun loadBuckets(buckets: JSONArray) {
        for (i in 0 until buckets.length()) {
            var name: String = buckets.getJSONObject(i).getString("key")
            if(filterItems.none { myAgiFilterItem ->
                    myAgiFilterItem.name.equals(name, true)
            }){
                val newItem = MyAgiFilterItem(
                    name = name
                )
                filterItems.add(
                    newItem
                )

            }
        }
        refreshFilters()
    }

    /**
     * Reads the followed items from preferences again instead of using followedAdapter.items, so
     * changes saved elsewhere are picked up. It is internal, so it can be called from outside this
     * class.
     */
    internal fun refreshFilters(){
        val filterData: String?  = PrefUtils.preferences.getString("SDKPrefUtils.PREF_MY_AGI_FILTER_ITEMS", null)

        val options: List<MyAgiFilterItem> = if(filterData != null) {
            val type = object : TypeToken<List<MyAgiFilterItem>>() {}.type
            Gson().fromJson(filterData, type)
        } else {
            arrayListOf()
        }

        val tempFollowed = options.toList().distinctBy {
            it.name
        }

        // Items already followed are not offered as filters
        val tempFilters: List<MyAgiFilterItem>  = filterItems.filter {
            // Followed names are excluded without regard to case. For example, followed ["Rome"]
            // and filterItems ["rome", "Milan"] give ["Milan"].
            filterItem -> (tempFollowed.none { followedItem ->  filterItem.name.equals(followedItem.name, true)})
        }.distinctBy {
            it.name
        }.toMutableList()

        filterAdapter.items = tempFilters.toMutableList()
        filterAdapter.notifyDataSetChanged()
    }
}
