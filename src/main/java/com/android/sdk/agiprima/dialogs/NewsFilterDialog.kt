/*
 * Shows a bottom sheet where the user picks news types, tags and a free-text query, then passes
 * the chosen items to a news fragment. createContentView inflates the layout and builds the
 * binding by hand, and setupViews reads that binding. setupViews styles the views, fills the
 * horizontal type list from the view model's settings, marks tags selected from saved preferences,
 * and wires the buttons and the search field. Selection state lives on the NewsFilerItem objects
 * held by the two adapters: the clear button resets it, and the show button collects it, adds or
 * drops a query item and hands the result to newsFragment.
 */
package com.android.sdk.agiprima.dialogs

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.adapters.NewsTagsAdapter
import com.android.sdk.agiprima.adapters.NewsTypeAdapter
import com.android.sdk.agiprima.api.viewmodels.AuthViewModel
import com.android.sdk.agiprima.databinding.DialogFilterNewsBinding
import com.android.sdk.agiprima.main.news.NewsFragment
import com.android.sdk.agiprima.models.NewsFilerItem
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.views.SpacingItemDecoration
import com.android.sdk.agiprima.views.TrimSpaceWatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NewsFilterDialog : BaseBottomSheetFragment() {

    companion object {
        const val NO_INDEX = 0
    }

    lateinit var binding: DialogFilterNewsBinding
    lateinit var typeAdapter: NewsTypeAdapter
    private val viewModel: AuthViewModel by activityViewModels()
    /**
     * Tags on offer; empty unless assigned before setupViews runs, where each item's isSelected is
     * overwritten from saved preferences.
     */
    var filterItems = mutableListOf<NewsFilerItem>()
    lateinit var newsTagsAdapter: NewsTagsAdapter
    /**
     * Receives the chosen filters; when null, the show button only dismisses the dialog.
     */
    var newsFragment: NewsFragment? = null

    override fun setupViews() {
        // Colors come from SDKParams. Both stroke states get the lineTabBar color.
        val colors = SDKParams.colors
        binding.btnShow.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(colors?.applyFiltersBackground))
        val checked = intArrayOf(android.R.attr.state_focused)
        val unchecked = intArrayOf(android.R.attr.state_enabled)
        val states = arrayOf(checked, unchecked)
        val activeColor = Color.parseColor(colors?.lineTabBar)
        val inactiveColor = Color.parseColor(colors?.lineTabBar)
        val stateColors = intArrayOf(activeColor, inactiveColor)
        val colorStateList = ColorStateList(states, stateColors)
        binding.inputSearchLayout.setBoxStrokeColorStateList(colorStateList)
        // Both adapters are created here, before setupListeners, because the clear and show
        // listeners read them.
        initTypesAdapter()
        newsTagsAdapter = NewsTagsAdapter()
        binding.factsListView.layoutManager = LinearLayoutManager(requireContext())
        binding.factsListView.adapter = newsTagsAdapter

        // Each tag's selection is restored by asking PrefUtils whether the item is among the saved
        // filters.
        filterItems.forEach {
            val item = PrefUtils.containsFilterItem(it)
            it.isSelected = item
        }
        newsTagsAdapter.items = filterItems
        setupListeners()
        setupSearch()
    }

    private fun setupListeners() {
        binding.actionClose.setOnClickListener {
            dismiss()
        }
        binding.btnClear.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // Clearing resets the search text and every type and tag selection in the adapters only;
        // the new state takes effect only through the show button.
        binding.btnClear.setOnClickListener {
            binding.inputSearch.text = null
            typeAdapter.items.forEach {
                it.isSelected = false
            }
            typeAdapter.notifyDataSetChanged()

            newsTagsAdapter.items.forEach {
                it.isSelected = false
            }
            newsTagsAdapter.notifyDataSetChanged()
        }
        // Saved filters are read back as JSON with Gson. With no stored string the list is empty
        // and the search field stays as it is. Only the first item flagged isQuery supplies the
        // restored text.
        val filterNewsItemString =
            PrefUtils.preferences.getString("SDKPrefUtils.PREF_NEWS_FILTER_ITEMS", null)
        val list = if (filterNewsItemString != null) {
            val type = object : TypeToken<MutableList<NewsFilerItem>>() {}.type
            Gson().fromJson<MutableList<NewsFilerItem>>(filterNewsItemString, type)
        } else {
            mutableListOf<NewsFilerItem>()
        }
        val query = list.firstOrNull { it.isQuery }
        query?.let {
            binding.inputSearch.setText(query.name)
        }
        binding.btnShow.setOnClickListener {
            // Selected types have the display name Normali set to Normal on the item itself before
            // being collected.
            val selectedItems = typeAdapter.items.filter { it.isSelected }.map {
                if (it.name == "Normali") {
                    it.name = "Normal"
                }
                it
            }
            val selectedTags = newsTagsAdapter.items.filter { it.isSelected }.toMutableList()
            val selectedFilterItems = mutableListOf<NewsFilerItem>()
            selectedFilterItems.addAll(selectedItems)
            selectedFilterItems.addAll(selectedTags)
            // The query comes from the trimmed field text. Example: "  rain " yields a query item
            // named "rain", appended after the types and tags. Whitespace-only text adds nothing
            // and removes the first isQuery item among the selected ones.
            val queryText = binding.inputSearch.text.toString().trim()
            if (queryText.isBlank()) {
                //remove query if it exists
                val query = selectedFilterItems.firstOrNull { it.isQuery }
                query?.let { selectedFilterItems.remove(it) }
            } else {
                val query =
                    NewsFilerItem(
                        name = queryText,
                        isQuery = true,
                        isSelected = true
                    )
                selectedFilterItems.add(query)
            }
            // The dialog closes whether or not newsFragment is set.
            newsFragment?.applyFilters(selectedFilterItems, true)
            dismiss()
        }
    }

    private fun setupSearch() {
        // The trimming watcher is registered first, so it is attached ahead of
        // NewsFilterTextWatcher on the same field.
        binding.inputSearch.addTextChangedListener(TrimSpaceWatcher(binding.inputSearch))
        val textWatcher = NewsFilterTextWatcher(this)
        binding.inputSearch.addTextChangedListener(textWatcher)
        // The end icon empties the field the same way the clear button does for the text.
        binding.inputSearchLayout.setEndIconOnClickListener {
            binding.inputSearch.text = null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base dialog is not a BottomSheetDialog.
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    }

    private fun initTypesAdapter() {
        typeAdapter = NewsTypeAdapter()
        binding.typesListView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Spacing is 16 dp turned into pixels with the system density. Example: density 2.75 gives
        // 44 px.
        binding.typesListView.addItemDecoration(
            SpacingItemDecoration(
                (16 * Resources.getSystem().displayMetrics.density).toInt(),
            )
        )
        binding.typesListView.adapter = typeAdapter

        // Tied to viewLifecycleOwner, so updates stop with the view. Each emission replaces the
        // type items; a null news_types leaves the current list untouched.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { settings ->
            val news_types = settings.news_types
            news_types?.let { types ->
                val listItems = types.map {
                    // Known type codes map to display titles. Unknown codes get an empty title and
                    // are dropped just below. Example: NORMAL and VIDEO give only Normali.
                    val title = when {
                        it == "NORMAL" -> "Normali"
                        it == "TRENDING" -> "=Trending"
                        it == "TOP" -> "==Top"
                        it == "BREAKING" -> "===Breaking"
                        else -> ""
                    }
                    NewsFilerItem(title, false, false, true)
                }
                val filteredItems = listItems.filter { it.name != "" }.map {
                    var filerItem = it
                    // The lookup uses a copy renamed to Normal so it matches saved items stored
                    // under that name, while the shown item keeps the title Normali.
                    if (it.name == "Normali") {
                        filerItem = it.copy().apply {
                            name = "Normal"
                        }
                    }
                    it.isSelected =
                        PrefUtils.containsFilterItem(filerItem)
                    it
                }
                typeAdapter.items = filteredItems.toMutableList()
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ConstraintLayout {
        // Each required view is looked up in turn, and missingId always holds the id being tried.
        // Any null lookup leaves the run block early.
        val root = inflater.inflate(R.layout.dialog_filter_news, container, false)
        // Every view below is required; the first missing one is reported by its id
        var missingId = R.id.actionClose
        run {
            val actionClose = root.findViewById<ImageButton>(missingId) ?: return@run
            missingId = R.id.bottom_view
            root.findViewById<ConstraintLayout>(missingId) ?: return@run
            missingId = R.id.btn_clear
            val btnClear = root.findViewById<MaterialButton>(missingId) ?: return@run
            missingId = R.id.btn_show
            val btnShow = root.findViewById<MaterialButton>(missingId) ?: return@run
            missingId = R.id.divider_one
            root.findViewById<View>(missingId) ?: return@run
            missingId = R.id.factsListView
            val factsListView = root.findViewById<RecyclerView>(missingId) ?: return@run
            missingId = R.id.inputSearch
            val inputSearch = root.findViewById<TextInputEditText>(missingId) ?: return@run
            missingId = R.id.inputSearchLayout
            val inputSearchLayout = root.findViewById<TextInputLayout>(missingId) ?: return@run
            missingId = R.id.label_facts
            root.findViewById<MaterialTextView>(missingId) ?: return@run
            missingId = R.id.label_news
            root.findViewById<MaterialTextView>(missingId) ?: return@run
            missingId = R.id.label_view
            root.findViewById<MaterialTextView>(missingId) ?: return@run
            missingId = R.id.listView
            root.findViewById<ListView>(missingId) ?: return@run
            missingId = R.id.nestedScrollView
            root.findViewById<NestedScrollView>(missingId) ?: return@run
            missingId = R.id.typesListView
            val typesListView = root.findViewById<RecyclerView>(missingId) ?: return@run
            // Only eight of the checked views go into the binding. The others are required to
            // exist but are not kept.
            binding = DialogFilterNewsBinding(
                root as ConstraintLayout,
                actionClose,
                btnClear,
                btnShow,
                factsListView,
                inputSearch,
                inputSearchLayout,
                typesListView,
            )
            return binding.root
        }
        // Reached only when a lookup failed. Example: if btn_show is absent, missingId still holds
        // R.id.btn_show, and its resource name appears in the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
