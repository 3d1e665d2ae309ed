package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a tab strip for a ViewPager (smarttablayout), a library not served here: a plain HorizontalScrollView that
 * layouts can inflate. It holds only what the app's bindings reach.
 */
public class SmartTabLayout extends android.widget.HorizontalScrollView {
  public SmartTabLayout(Context context) {
    super(context);
  }

  public SmartTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
