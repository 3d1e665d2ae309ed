/*
 * Declares five view fields for a ViewDataBinding subclass: three text views, an image view and a
 * linear layout. The protected constructor forwards component, root and field count to
 * ViewDataBinding and then stores each view once in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that StationLocationHeaderBinding implements: its views as fields (written from StationLocationHeaderBinding and its
 * users; the generated base was missing).
 */
public abstract class AbstractStationLocationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView layoutHomeUserLocationHeaderWhereContent;

  @NonNull
  public final android.widget.TextView layoutHomeUserLocationHeaderWhereTitle;

  @NonNull
  public final android.widget.TextView layoutHomeUserLocationHeaderWrongLocation;

  @NonNull
  public final android.widget.ImageView locationBoxImage;

  @NonNull
  public final android.widget.LinearLayout stationLogoBox;

  /**
   * The three TextView arguments are adjacent and share a type, so swapping two compiles but shows
   * each text in the wrong view. Keep this order matched with the subclass.
   */
  protected AbstractStationLocationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView layoutHomeUserLocationHeaderWhereContent,
      android.widget.TextView layoutHomeUserLocationHeaderWhereTitle,
      android.widget.TextView layoutHomeUserLocationHeaderWrongLocation,
      android.widget.ImageView locationBoxImage,
      android.widget.LinearLayout stationLogoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    // No null check is made here despite @NonNull.
    this.layoutHomeUserLocationHeaderWhereContent = layoutHomeUserLocationHeaderWhereContent;
    this.layoutHomeUserLocationHeaderWhereTitle = layoutHomeUserLocationHeaderWhereTitle;
    this.layoutHomeUserLocationHeaderWrongLocation = layoutHomeUserLocationHeaderWrongLocation;
    this.locationBoxImage = locationBoxImage;
    this.stationLogoBox = stationLogoBox;
  }
}
