/*
 * Exposes six views of a location header layout as public final fields: an image box, the header
 * row, three texts and an image. A subclass finds the views and hands them to the constructor,
 * which registers the root with ViewDataBinding first and then stores each view once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LocationHeaderBinding implements: its views as fields (written from LocationHeaderBinding and its
 * users; the generated base was missing).
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout imageBox;

  @NonNull
  public final android.widget.LinearLayout layoutHomeUserLocationHeaderLayout;

  @NonNull
  public final android.widget.TextView layoutHomeUserLocationHeaderWhereContent;

  @NonNull
  public final android.widget.TextView layoutHomeUserLocationHeaderWhereTitle;

  @NonNull
  public final android.widget.TextView layoutHomeUserLocationHeaderWrongLocation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView locationBoxImage;

  /**
   * The three TextView parameters share a type, so a swapped argument still compiles but puts the
   * content, title or wrong-location text in the wrong field.
   */
  protected IncludedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout imageBox,
      android.widget.LinearLayout layoutHomeUserLocationHeaderLayout,
      android.widget.TextView layoutHomeUserLocationHeaderWhereContent,
      android.widget.TextView layoutHomeUserLocationHeaderWhereTitle,
      android.widget.TextView layoutHomeUserLocationHeaderWrongLocation,
      androidx.appcompat.widget.AppCompatImageView locationBoxImage) {
    // The base constructor runs before any field is assigned, so the view fields are not yet set
    // while ViewDataBinding initialises.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBox = imageBox;
    this.layoutHomeUserLocationHeaderLayout = layoutHomeUserLocationHeaderLayout;
    this.layoutHomeUserLocationHeaderWhereContent = layoutHomeUserLocationHeaderWhereContent;
    this.layoutHomeUserLocationHeaderWhereTitle = layoutHomeUserLocationHeaderWhereTitle;
    this.layoutHomeUserLocationHeaderWrongLocation = layoutHomeUserLocationHeaderWrongLocation;
    this.locationBoxImage = locationBoxImage;
  }
}
