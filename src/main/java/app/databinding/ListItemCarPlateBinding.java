/*
 * Holds the two text views of a car-plate list item. Static bind methods attach a typed binding to
 * a view that was already inflated from list_item_car_plate.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemCarPlateBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  protected ListItemCarPlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public static ListItemCarPlateBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCarPlateBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding class registered for list_item_car_plate and casts the result; the view
    // must be the root of that layout inflated for data binding.
    return (ListItemCarPlateBinding)bind(component, view, R.layout.list_item_car_plate);
  }
}
