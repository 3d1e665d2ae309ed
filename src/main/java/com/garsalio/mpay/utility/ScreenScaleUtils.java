/*
 * Scales a pixel size in proportion to the device's screen width in dp, measured against a
 * reference width.
 */
package com.garsalio.mpay.utility;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenScaleUtils {

    /**
     * Screen width in dp is widthPixels divided by density: 1080 px at density 3 gives 360 dp.
     * With reference 360 and originalPx 100 the result is 100. On a 411 dp screen it is 114 after
     * truncation toward zero. A zero reference makes the float division infinite, which the int
     * cast turns into Integer.MAX_VALUE.
     */
    public static int scaleToScreenWidth(int referenceWidthDp, int originalPx, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

        return (int) (originalPx * screenWidthDp / referenceWidthDp);
    }

}
