/*
 * Holds final references to an ImageView and two Buttons passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button negativeButton;

  /**
   * Order is icon, negative, then positive; the two Buttons share a type, so swapping them
   * compiles but reverses their roles.
   */
  protected ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button negativeButton, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }
}
