package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a round image view (circularimageview), a library not served here: a plain ImageView that
 * layouts can inflate. It holds only what the app's bindings reach.
 */
public class CircularImageView extends android.widget.ImageView {
  public CircularImageView(Context context) {
    super(context);
  }

  public CircularImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
