/*
 * Abstract binding for a small layout with an icon, title, footer text and OK and cancel buttons;
 * the protected constructor stores the views a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Views are matched by parameter name, so callers must follow this order, which differs from the
   * field order.
   */
  protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ImageView iconImage, TextView footerText, Button okButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
