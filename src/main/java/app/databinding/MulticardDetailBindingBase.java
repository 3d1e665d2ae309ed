/*
 * Keeps an image, three text views, a FrameLayout and an optional toolbar binding as final fields,
 * each written once by a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that MulticardDetailBinding implements: its views as fields (written from MulticardDetailBinding and its
 * users; the generated base was missing).
 */
public abstract class MulticardDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cardImage;

  @NonNull
  public final android.widget.TextView panText;

  @NonNull
  public final android.widget.TextView vehicleText;

  @NonNull
  public final android.widget.TextView driverText;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * panText, vehicleText and driverText share one type, so only their order in the subclass's
   * super call decides which view each field names; toolbar is the one argument the fields allow
   * to be null.
   */
  protected MulticardDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cardImage,
      android.widget.TextView panText,
      android.widget.TextView vehicleText,
      android.widget.TextView driverText,
      android.widget.FrameLayout fragmentContainer,
      app.databinding.LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.panText = panText;
    this.vehicleText = vehicleText;
    this.driverText = driverText;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
