/*
 * Smoothly scrolls a ScrollView so that a target view's top lines up with the scroll view's top.
 */
package com.garsalio.mpay.utility;

import android.view.View;
import android.widget.ScrollView;

public class ScrollUtils {

    public static void scrollToView(ScrollView scrollView, View target) {
        scrollView.post(() -> {
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            int[] scrollLocation = new int[2];
            scrollView.getLocationOnScreen(scrollLocation);
            // Runs after layout; e.g. target at screen y 900, scroll view at 200 and scrollY 300
            // give 1000.
            scrollView.smoothScrollTo(0, location[1] - scrollLocation[1] + scrollView.getScrollY());
        });
    }
}
