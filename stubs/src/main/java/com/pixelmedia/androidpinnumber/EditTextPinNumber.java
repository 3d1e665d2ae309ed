package com.pixelmedia.androidpinnumber;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a PIN entry field (androidpinnumber), a library not served here: a plain EditText that
 * layouts can inflate. It holds only what the app's bindings reach.
 */
public class EditTextPinNumber extends android.widget.EditText {
  public EditTextPinNumber(Context context) {
    super(context);
  }

  public EditTextPinNumber(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
