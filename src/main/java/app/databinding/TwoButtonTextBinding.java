/*
 * Abstract base binding exposing two buttons and two text views, one primary and one secondary of
 * each, set once by a subclass constructor and held in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView secondaryText;

  /**
   * Button and TextView parameters alternate, so swapping the two Buttons or the two TextViews
   * still compiles but fills the wrong fields.
   */
  protected TwoButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, TextView primaryText, Button secondaryButton, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.primaryText = primaryText;
    this.secondaryButton = secondaryButton;
    this.secondaryText = secondaryText;
  }
}
