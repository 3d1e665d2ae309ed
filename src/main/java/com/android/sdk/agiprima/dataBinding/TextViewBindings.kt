/*
 * Data-binding adapters for MaterialTextView: one renders HTML in compact mode, the other picks a
 * gray text color from the bound string.
 */
package com.android.sdk.agiprima.dataBinding

import android.text.Html
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.android.sdk.agiprima.R
import com.google.android.material.textview.MaterialTextView

object TextViewBindings {
@BindingAdapter("html")
fun setHtml(textView: MaterialTextView, s: String?) {
    // A null string is shown as empty text.
    textView.text = Html.fromHtml(s ?: "", Html.FROM_HTML_MODE_COMPACT)
}

@BindingAdapter("textColorLevel")
fun bindTextColor(textView: MaterialTextView, s: String?) {
    // Only the first three characters are counted, so "==x" has two '=' and gets gray_5, while
    // "=ab" or null gets gray_90.
    val parts = s?.take(3) ?: ""
    val count = parts.count { it.toString() == "=" }
    val colorRes = when(count) {
        2, 3 -> R.color.gray_5
        else -> R.color.gray_90
    }
    val color = ContextCompat.getColor(textView.context, colorRes)
    textView.setTextColor(color)
}
}
