/*
 * Text watcher for the search field of MyAgiFilterDialog; only onTextChanged does anything. It
 * swaps the end icon and the focus depending on whether the text is empty. Once the query is not
 * blank and has at least three characters, it hides the followed section, empties the filter list
 * and asks the view model for lowercase suggestions. Shorter input shows the followed section
 * again and refreshes the filters.
 */
package com.android.sdk.agiprima.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.android.sdk.agiprima.R
import java.util.Locale

class MyAgiFilterTextWatcher(private val dialog: MyAgiFilterDialog) :
    TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int): Unit = with(dialog) {
            // Update the endIcon on change
            val endIconRes = if (s.isNullOrEmpty()) R.drawable.ic_search else R.drawable.ic_close_small
            binding.inputSearchLayout.setEndIconDrawable(endIconRes)

            // Bind focus to length of search
            if (s.isNullOrEmpty()) binding.inputSearchLayout.clearFocus()
            else binding.inputSearchLayout.requestFocus()

            s?.run {
                // Toggle results / text based on length
                initialized = s.isNotBlank() && s.length >= 3

                val str = s.toString()
                val visibility = if (initialized) View.GONE else View.VISIBLE
                binding.followedTitle.visibility = visibility
                binding.followedList.visibility = visibility
                binding.followedHint.visibility = visibility

                if (initialized) {
                    filterAdapter.items = ArrayList()
                    filterAdapter.notifyDataSetChanged()

                    viewModel.getSuggestions(str.lowercase(Locale.getDefault()), MyAgiFilterDialogUpdateSearchView(this@MyAgiFilterTextWatcher.dialog))
                } else refreshFilters()
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
