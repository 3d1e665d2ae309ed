/*
 * Parses a string as HTML into styled text using legacy paragraph spacing.
 */
package com.garsalio.mpay.utility

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
