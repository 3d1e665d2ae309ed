package com.linearlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a vertical list that lays its rows out as a LinearLayout (linearlistview), a library not served here: a plain LinearLayout that
 * layouts can inflate. It holds only what the app's bindings reach.
 */
public class LinearListView extends android.widget.LinearLayout {
  public LinearListView(Context context) {
    super(context);
  }

  public LinearListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
