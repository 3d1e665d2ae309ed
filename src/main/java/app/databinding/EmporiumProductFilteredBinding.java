/*
 * Binds a search results screen made of a list, an included search layout and a toolbar. Unlike
 * the flat screens, the search layout is bound as its own child binding and is linked to this one
 * after construction. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding's dirty bit or lifecycle and then pass the same call on to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds activity_search_emporium_product (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class EmporiumProductFilteredBinding extends RecyclerHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Under the view at index 0 (the root), the element tagged layout_product_search is bound with
    // that layout and its binding is stored in slot 2, which is why sViewsWithIds skips 2.
    sIncludes.setIncludes(0, new String[] {"layout_product_search"}, new int[] {2}, new int[] {R.layout.layout_product_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_list, 1);
    sViewsWithIds.put(R.id.toolbar_include, 3);
  }

  private long mDirtyFlags = -1;

  public EmporiumProductFilteredBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EmporiumProductFilteredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 already holds a binding object made by mapBindings, so it is cast, not wrapped like
    // the toolbar view in slot 3.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (app.databinding.SearchEditCardBinding) bindings[2]
        , bindings[3] != null ? LayoutToolbarBinding.bindView((View) bindings[3]) : null);
    ((View) bindings[0]).setTag(null);
    // Makes this binding the child's container, so rebind requests from the child go through this
    // binding.
    setContainedBinding(this.headerInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's own, which consist only of clearing
    // its flag.
    executeBindingsOn(headerInclude);
  }
}
