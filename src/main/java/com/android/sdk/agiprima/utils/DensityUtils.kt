/*
 * Converts dp to pixels by system density, truncating: 3 dp at 2.75 gives 8.
 */
package com.android.sdk.agiprima.utils

import android.content.res.Resources

object DensityUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
