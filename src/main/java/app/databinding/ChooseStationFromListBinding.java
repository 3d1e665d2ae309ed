/*
 * Binds a station-list screen whose root holds a nested binding, which mapBindings binds from
 * layout_address_search into slot 7. The constructor registers footerInclude, the nested binding
 * held by the superclass, as contained in this one. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to it. This binding's own state is
 * one dirty bit, and it accepts no variables and observes no fields.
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
 * Binds activity_choose_station_from_list (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ChooseStationFromListBinding extends ListScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Index 0 names the parent of the include, here the root. The include named
    // layout_address_search is bound with R.layout.layout_address_search into slot 7, which the
    // private constructor casts to ItemInputCardBinding.
    sIncludes.setIncludes(0, new String[] {"layout_address_search"}, new int[] {7}, new int[] {R.layout.layout_address_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_layout, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.footer_layout, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.primary_list, 5);
    sViewsWithIds.put(R.id.secondary_list, 6);
    // toolbar_include takes slot 8 as a plain view found by id, not through sIncludes, so the
    // constructor wraps it by hand.
    sViewsWithIds.put(R.id.toolbar_include, 8);
  }

  private long mDirtyFlags = -1;

  public ChooseStationFromListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ChooseStationFromListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (app.databinding.ItemInputCardBinding) bindings[7]
        , bindings[8] != null ? LayoutToolbarBinding.bindView((View) bindings[8]) : null);
    ((View) bindings[0]).setTag(null);
    // Marks footerInclude as contained here, so its rebind requests are handled through this
    // binding rather than scheduled on their own.
    setContainedBinding(this.footerInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    footerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding makes this binding report pending even when its own bit
    // is clear.
    if (footerInclude.hasPendingBindings()) {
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
    footerInclude.setLifecycleOwner(lifecycleOwner);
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
    // Runs after this binding's own bit is cleared, so the nested binding's pending bindings
    // execute as part of the same pass.
    executeBindingsOn(footerInclude);
  }
}
