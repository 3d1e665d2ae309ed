/*
 * Binds a five-slot layout with no includes. Slot 0 is the root, and ids map a list, a tab strip,
 * a pager and a holder to slots 1 through 4. The holder view is wrapped as a toolbar binding. With
 * no variables and no observed fields, a rebind only clears the dirty flag.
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
 * Binds activity_history_list (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ActivityHistoryListBinding extends AbstractActivityHistoryListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nothing is included, so null is passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.items_list, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.pager, 3);
    sViewsWithIds.put(R.id.holder, 4);
  }

  private long mDirtyFlags = -1;

  public ActivityHistoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityHistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast requires the layout to have that view type at that slot; a mismatch throws
    // ClassCastException during construction. When no holder view is found, toolbar is null.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , bindings[4] != null ? LayoutToolbarBinding.bindView((View) bindings[4]) : null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, which runs executeBindings and clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is rejected, since this binding declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset; no views are updated here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
