/*
 * When the text starts with a space, strips all leading whitespace and moves the cursor to the
 * end; setText re-enters afterTextChanged, which then finds no leading space and stops.
 */
package com.android.sdk.agiprima.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Drops spaces typed at the start of the field. */
class TrimSpaceWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.startsWith(" ")) {
            editText.setText(s.trimStart())
            editText.setSelection(editText.text.length)
        }
    }
}
