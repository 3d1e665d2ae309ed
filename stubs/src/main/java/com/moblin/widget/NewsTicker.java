package com.moblin.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a scrolling news ticker line, a library not served here: a plain TextView that
 * layouts can inflate. It holds only what the app's bindings reach.
 */
public class NewsTicker extends android.widget.TextView {
  public NewsTicker(Context context) {
    super(context);
  }

  public NewsTicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
