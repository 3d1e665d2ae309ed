package com.alimuzaffar.lib.pin;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a PIN entry field (pin-entry-edittext), a library not served here: a plain EditText that
 * layouts can inflate. It holds only what the app's bindings reach.
 */
public class PinEntryEditText extends android.widget.EditText {
  public PinEntryEditText(Context context) {
    super(context);
  }

  public PinEntryEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
