/*
 * Holds a recycler view, its frame container and the binding of an included toolbar layout, all
 * set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFrameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  /**
   * A binding, not a view; the toolbar's views are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding includedBinding;

  protected RecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout container, LayoutToolbarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.includedBinding = includedBinding;
  }
}
