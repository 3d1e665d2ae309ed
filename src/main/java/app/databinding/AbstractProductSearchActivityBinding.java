/*
 * Abstract base binding that exposes a RecyclerView, the binding of a nested search layout and the
 * binding of an included toolbar, all fixed by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractProductSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * This is a nested binding rather than a view, and its views are reached through its own fields.
   */
  @NonNull
  public final ProductSearchBinding listLayout;

  @NonNull
  public final LayoutToolbarBinding includedToolbar;

  protected AbstractProductSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, ProductSearchBinding listLayout,
      LayoutToolbarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.listLayout = listLayout;
    this.includedToolbar = includedToolbar;
  }
}
