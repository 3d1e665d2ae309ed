/*
 * The two directions, up or down, that a slide moves in.
 */
package com.android.sdk.agiprima.utils

enum class SlideDirection { UP, DOWN }
