/*
 * Binds an existing inline label row view to typed references for its container, title and
 * subtitle. bind(view) supplies the default component and defers to the overload, where the
 * data-binding base binds the view against the layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemInlineLabelTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ListItemInlineLabelTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ListItemInlineLabelTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInlineLabelTextBinding bind(@NonNull View view, Object component) {
    // The view should be the root of list_item_inline_label_text; the cast relies on the base
    // returning this binding class for that id.
    return (ListItemInlineLabelTextBinding)bind(component, view, R.layout.list_item_inline_label_text);
  }
}
