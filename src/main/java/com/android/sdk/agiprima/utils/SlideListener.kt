/*
 * Sets a view's visibility at the animation's edges: SHOW makes it VISIBLE at the start so the
 * slide is seen, and HIDE makes it GONE at the end so it stops taking layout space.
 */
package com.android.sdk.agiprima.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideListener(private val slideType: SlideType, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (slideType == SlideType.HIDE) view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (slideType == SlideType.SHOW) view.visibility = View.VISIBLE
    }
}
