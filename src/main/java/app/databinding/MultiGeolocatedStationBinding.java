/*
 * Holds typed references to seven views of a station-selection layout, plus an included toolbar
 * binding, as public final fields. A subclass supplies them once through the protected
 * constructor; there is no binding logic, and callers read the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that NavigatorFragmentBinding implements: its views as fields (written from NavigatorFragmentBinding and its
 * users; the generated base was missing).
 */
public abstract class MultiGeolocatedStationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.ImageView imgNavigator;

  /**
   * Holds an included layout's binding instead of a view and is nullable, so users must check it;
   * its type is ToolbarBinding, not LayoutToolbarBinding.
   */
  @androidx.annotation.Nullable
  public final app.databinding.ToolbarBinding toolbar;

  /**
   * The only list view in this set of fields.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stationRecycler;

  @NonNull
  public final android.widget.TextView tvNotHere;

  @NonNull
  public final android.widget.TextView tvSelectService;

  @NonNull
  public final android.widget.TextView tvSelectServiceDescription;

  @NonNull
  public final android.widget.TextView tvYouAreAt;

  /**
   * Arguments are stored by name in this order; only toolbar may be null.
   */
  protected MultiGeolocatedStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      android.widget.ImageView imgNavigator,
      app.databinding.ToolbarBinding toolbar,
      androidx.recyclerview.widget.RecyclerView stationRecycler,
      android.widget.TextView tvNotHere,
      android.widget.TextView tvSelectService,
      android.widget.TextView tvSelectServiceDescription,
      android.widget.TextView tvYouAreAt) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imgNavigator = imgNavigator;
    this.toolbar = toolbar;
    this.stationRecycler = stationRecycler;
    this.tvNotHere = tvNotHere;
    this.tvSelectService = tvSelectService;
    this.tvSelectServiceDescription = tvSelectServiceDescription;
    // Every field is final, so it is set once and never reassigned.
    this.tvYouAreAt = tvYouAreAt;
  }
}
