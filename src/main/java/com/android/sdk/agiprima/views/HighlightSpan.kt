package com.android.sdk.agiprima.views

import android.text.style.BackgroundColorSpan

/** A coloured background behind the characters from start to end. */
class HighlightSpan(color: Int, val start: Int, val end: Int) : BackgroundColorSpan(color)
