/*
 * Whether a slide shows something or hides it.
 */
package com.android.sdk.agiprima.utils

enum class SlideType { SHOW, HIDE }
