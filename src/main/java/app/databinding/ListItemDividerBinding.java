/*
 * Wraps the single divider view of R.layout.list_item_divider. The static bind methods attach the
 * binding to an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ListItemDividerBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  protected ListItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public static ListItemDividerBinding bind(@NonNull View view) {
    // Passes the default DataBindingComponent so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDividerBinding bind(@NonNull View view, Object component) {
    // The cast assumes the binding returned for R.layout.list_item_divider is of this class.
    return (ListItemDividerBinding)bind(component, view, R.layout.list_item_divider);
  }
}
