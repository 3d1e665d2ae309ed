/*
 * Slides a view in or out: HIDE moves it one full height up or down while fading to 0, SHOW
 * returns it to translation 0 and alpha 1, and SlideListener sets visibility at the edges.
 */
package com.android.sdk.agiprima.utils

import android.view.View

object SlideUtils {
fun animateSlide(view: View, direction: SlideDirection, type: SlideType) = with(view) {
    var y = 0f
    var targetAlpha = 0f

    when (direction) {
        SlideDirection.UP -> when (type) {
            SlideType.HIDE -> y = -height.toFloat()
            SlideType.SHOW -> targetAlpha = 1f
            else -> {}
        }
        SlideDirection.DOWN -> when (type) {
            SlideType.HIDE -> y = height.toFloat()
            SlideType.SHOW -> targetAlpha = 1f
            else -> {}
        }
        else -> {}
    }

    animate().translationY(y).alpha(targetAlpha).setListener(SlideListener(type, this))
}
}
