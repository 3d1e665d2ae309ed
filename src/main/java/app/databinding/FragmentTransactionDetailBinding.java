/*
 * Holds the views of a transaction detail screen as public final fields for subclasses and
 * callers. A subclass looks the views up and passes them into the protected constructor. That
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each argument in the field of the same name. Two fields hold nested bindings rather than
 * views and, unlike the plain view fields, are marked Nullable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that FragmentTransactionDetailBindingImpl implements: its views as fields (written from FragmentTransactionDetailBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class FragmentTransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressText;

  @NonNull
  public final android.widget.LinearLayout summaryLayout;

  @NonNull
  public final android.widget.ImageView plugIcon;

  @NonNull
  public final android.widget.TextView evseIdText;

  @NonNull
  public final android.widget.ImageView defaultLayout;

  @NonNull
  public final android.widget.TextView plugTypeText;

  @NonNull
  public final android.widget.TextView stationText;

  /**
   * Holds a nested binding for an included layout. It is marked Nullable, so callers need to check
   * it before use.
   */
  @androidx.annotation.Nullable
  public final app.databinding.ParkingZoneBinding parkingZoneLayout;

  @NonNull
  public final android.widget.LinearLayout transactionDetailContainer;

  @NonNull
  public final android.widget.TextView pendingAmountText;

  @NonNull
  public final android.widget.LinearLayout pendingLayout;

  @androidx.annotation.Nullable
  public final app.databinding.ItemDualTextBinding transactionDetailLayout;

  @NonNull
  public final android.widget.LinearLayout parkingZoneContainer;

  /**
   * Arguments are assigned by position, so a subclass must pass them in this exact order. Several
   * share a type, such as the TextViews and LinearLayouts, so a swap would still compile.
   */
  protected FragmentTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addressText,
      android.widget.LinearLayout summaryLayout,
      android.widget.ImageView plugIcon,
      android.widget.TextView evseIdText,
      android.widget.ImageView defaultLayout,
      android.widget.TextView plugTypeText,
      android.widget.TextView stationText,
      app.databinding.ParkingZoneBinding parkingZoneLayout,
      android.widget.LinearLayout transactionDetailContainer,
      android.widget.TextView pendingAmountText,
      android.widget.LinearLayout pendingLayout,
      app.databinding.ItemDualTextBinding transactionDetailLayout,
      android.widget.LinearLayout parkingZoneContainer) {
    // The local field count sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.summaryLayout = summaryLayout;
    this.plugIcon = plugIcon;
    this.evseIdText = evseIdText;
    this.defaultLayout = defaultLayout;
    this.plugTypeText = plugTypeText;
    this.stationText = stationText;
    this.parkingZoneLayout = parkingZoneLayout;
    this.transactionDetailContainer = transactionDetailContainer;
    this.pendingAmountText = pendingAmountText;
    this.pendingLayout = pendingLayout;
    this.transactionDetailLayout = transactionDetailLayout;
    this.parkingZoneContainer = parkingZoneContainer;
  }
}
