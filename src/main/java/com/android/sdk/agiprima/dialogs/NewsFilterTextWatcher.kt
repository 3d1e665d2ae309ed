/*
 * Text watcher for the search field of NewsFilterDialog that only switches the end icon and the
 * focus; it does no filtering itself.
 */
package com.android.sdk.agiprima.dialogs

import android.text.Editable
import android.text.TextWatcher
import com.android.sdk.agiprima.R

class NewsFilterTextWatcher(private val dialog: NewsFilterDialog): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int): Unit = with(dialog) {
        // Update the endIcon on change
        binding.inputSearchLayout.setEndIconDrawable(if (s.isNullOrEmpty()) R.drawable.ic_search else R.drawable.ic_close_small)

        // Bind focus to length of search
        if (s.isNullOrEmpty()) binding.inputSearchLayout.clearFocus() else binding.inputSearchLayout.requestFocus()
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
