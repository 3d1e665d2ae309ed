/*
 * Holds a LinearLayout bar, two Buttons and progressBar, the binding of a nested
 * LayoutToolbarBinding layout, each stored once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LayoutToolbarBinding progressBar;

  /**
   * primaryButton and secondaryButton share the Button type, so passing them in swapped order
   * compiles but reverses which field refers to which button.
   */
  protected TwoButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonBar, Button primaryButton, Button secondaryButton,
      LayoutToolbarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
  }
}
