/*
 * Exposes a single list view and the header's nested binding of one layout as final fields, set
 * once by the constructor a concrete subclass calls.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * The RecyclerView is stored without an adapter or layout manager; callers must attach those.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerItems, LayoutToolbarBinding includeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItems = recyclerItems;
    this.includeHeader = includeHeader;
  }
}
