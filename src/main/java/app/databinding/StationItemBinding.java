/*
 * Exposes the views of a station list row as final fields, including a constraint Barrier. It also
 * offers a static bind that turns an already inflated list_item_select_pv view into this binding.
 * The constructor only forwards the component, root and field count to ViewDataBinding and stores
 * each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that StationItemBindingImpl implements: its views as fields (written from StationItemBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class StationItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView addressText;

  @NonNull
  public final android.widget.TextView distanceText;

  @NonNull
  public final android.widget.TextView stationIdText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Four of the arguments are TextViews in a row. Their order must match the subclass call, or the
   * address, distance, id and title fields get each other's views.
   */
  protected StationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier1,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView icon,
      android.widget.TextView addressText,
      android.widget.TextView distanceText,
      android.widget.TextView stationIdText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.container = container;
    this.icon = icon;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.stationIdText = stationIdText;
    this.titleText = titleText;
  }

  /** Binds a view inflated from list_item_select_pv. */
  @NonNull
  public static StationItemBinding bind(@NonNull View view) {
    // The null component is passed straight through to the data binding lookup for
    // list_item_select_pv. The cast assumes the binding registered for that layout is a
    // StationItemBinding, and it throws ClassCastException if it is not.
    return (StationItemBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_select_pv);
  }
}
