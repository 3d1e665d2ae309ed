/*
 * Exposes six views of a card-detail screen as public final fields that a subclass sets once in
 * its constructor. It holds no binding logic, so rebinds and dirty tracking come from the subclass
 * and ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class CardDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView designatorText;

  @NonNull
  public final android.widget.TextView expirationText;

  @NonNull
  public final android.widget.LinearLayout vehicleRegLayout;

  @NonNull
  public final android.widget.TextView vehicleRegText;

  @NonNull
  public final android.widget.LinearLayout driverLayout;

  @NonNull
  public final android.widget.TextView driverText;

  /**
   * Views are stored in parameter order. designatorText, expirationText, vehicleRegText and
   * driverText are all TextViews, so swapping two of them in a subclass call compiles but
   * misassigns them.
   */
  protected CardDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView designatorText,
      android.widget.TextView expirationText,
      android.widget.LinearLayout vehicleRegLayout,
      android.widget.TextView vehicleRegText,
      android.widget.LinearLayout driverLayout,
      android.widget.TextView driverText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.designatorText = designatorText;
    this.expirationText = expirationText;
    this.vehicleRegLayout = vehicleRegLayout;
    this.vehicleRegText = vehicleRegText;
    this.driverLayout = driverLayout;
    this.driverText = driverText;
  }
}
