/*
 * Holds a container, a positive and a negative button, and an included toolbar binding, each
 * stored once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * positiveButton and negativeButton are both Button, so their order in the call decides which
   * field each view ends up in.
   */
  protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button positiveButton, Button negativeButton,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.toolbar = toolbar;
  }
}
