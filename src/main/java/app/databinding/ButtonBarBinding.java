/*
 * Holds final references to the views of one layout, a linear row with two buttons, an image and
 * two text views, so callers reach them as fields instead of looking them up. A subclass passes
 * the views in, and the constructor hands the binding bookkeeping to ViewDataBinding before
 * storing each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowLayout, Button buttonOne, AppCompatImageView iconView, Button buttonTwo,
      AppCompatTextView labelOne, AppCompatTextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.buttonOne = buttonOne;
    this.iconView = iconView;
    this.buttonTwo = buttonTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }
}
