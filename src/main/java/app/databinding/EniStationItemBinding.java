/*
 * Exposes the five views of a list item as final, non-null fields that a subclass fills once
 * through the protected constructor, and bind turns an already inflated item view into that
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class EniStationItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView stationCode;

  @NonNull
  public final android.widget.TextView address;

  @NonNull
  public final android.widget.TextView distance;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView logo;

  protected EniStationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView stationCode,
      android.widget.TextView address,
      android.widget.TextView distance,
      android.widget.LinearLayout container,
      android.widget.ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationCode = stationCode;
    this.address = address;
    this.distance = distance;
    this.container = container;
    this.logo = logo;
  }

  /** Binds a view inflated from list_item_eni_station_list. */
  @NonNull
  public static EniStationItemBinding bind(@NonNull View view) {
    // The data binding library builds the binding class registered for this layout id on the given
    // view. If that class does not extend this one, the cast throws ClassCastException.
    return (EniStationItemBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_eni_station_list);
  }
}
