/*
 * Holds three views of a station header as public final fields: a content text, a title text and a
 * logo box. The constructor registers the root with ViewDataBinding first and then stores each
 * view for direct access by callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that StationHeaderBindingImpl implements: its views as fields (written from StationHeaderBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class LayoutProgressBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView layoutHomeUserLocationHeaderWhereContent;

  @NonNull
  public final android.widget.TextView layoutHomeUserLocationHeaderWhereTitle;

  @NonNull
  public final android.widget.LinearLayout stationLogoBox;

  /**
   * The two TextView parameters share a type, so argument order alone separates the content text
   * from the title text.
   */
  protected LayoutProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView layoutHomeUserLocationHeaderWhereContent,
      android.widget.TextView layoutHomeUserLocationHeaderWhereTitle,
      android.widget.LinearLayout stationLogoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHomeUserLocationHeaderWhereContent = layoutHomeUserLocationHeaderWhereContent;
    this.layoutHomeUserLocationHeaderWhereTitle = layoutHomeUserLocationHeaderWhereTitle;
    this.stationLogoBox = stationLogoBox;
  }
}
