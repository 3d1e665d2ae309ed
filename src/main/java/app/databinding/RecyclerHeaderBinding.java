/*
 * Holds final references for a list layout: a RecyclerView plus two nested bindings, one for an
 * included header and one for the toolbar. The protected constructor stores all three once, after
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SearchEditCardBinding headerInclude;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  protected RecyclerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, SearchEditCardBinding headerInclude,
      LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.headerInclude = headerInclude;
    this.toolbarInclude = toolbarInclude;
  }
}
