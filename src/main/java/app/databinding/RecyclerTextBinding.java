/*
 * Exposes a RecyclerView, a TextView and the nested toolbar binding of one layout as final fields.
 * The protected constructor sets them once, after the component, root and local field count go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, TextView textView, LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.textView = textView;
    this.toolbarInclude = toolbarInclude;
  }
}
