/*
 * Abstract base binding that exposes a title text, a subtitle text and a list view of one layout
 * as public final fields, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoyaltyHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ListView listView;

  protected AbstractLoyaltyHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ListView listView) {
    // The ViewDataBinding base receives the binding component, the root and the number of
    // observable fields to track, and the views are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listView = listView;
  }
}
