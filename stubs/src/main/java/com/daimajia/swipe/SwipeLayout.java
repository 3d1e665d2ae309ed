package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a swipe-to-reveal row container (daimajia swipe), a library not served here: a plain FrameLayout that
 * layouts can inflate. It holds only what the app's bindings reach.
 */
public class SwipeLayout extends android.widget.FrameLayout {
  public SwipeLayout(Context context) {
    super(context);
  }

  public SwipeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
