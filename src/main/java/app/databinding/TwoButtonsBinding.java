/*
 * Holds two buttons and the header's nested binding of one layout as final fields, set once by the
 * constructor a concrete subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonYes;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * buttonYes and buttonNo share a type, so only argument order decides which button lands in
   * which field.
   */
  protected TwoButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonYes, Button buttonNo, LayoutToolbarBinding includeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonYes = buttonYes;
    this.buttonNo = buttonNo;
    this.includeHeader = includeHeader;
  }
}
