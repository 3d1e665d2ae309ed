/*
 * Exposes a layout of four linear rows and three AppCompatTextView labels as final fields. The
 * protected constructor assigns them once, after ViewDataBinding takes the component, root and
 * local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRowsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final AppCompatTextView labelThree;

  /**
   * Rows and labels are interleaved in the parameter list: rowOne and rowTwo come first, then each
   * later row precedes a label. Swapping same-typed arguments compiles but binds the wrong views.
   */
  protected LinearRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowOne, LinearLayout rowTwo, AppCompatTextView labelOne, LinearLayout rowThree,
      AppCompatTextView labelTwo, LinearLayout rowFour, AppCompatTextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.labelOne = labelOne;
    this.rowThree = rowThree;
    this.labelTwo = labelTwo;
    this.rowFour = rowFour;
    this.labelThree = labelThree;
  }
}
