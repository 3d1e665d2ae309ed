/*
 * Binds fragment_promo to its superclass fields: a container, header, list, tab strip, empty
 * layout and view pager, with nothing to bind. mapBindings fills seven slots, with the root at 0
 * and the six ids at 1 to 6. The private constructor casts them in slot order, clears the root
 * tag, stores the binding on the root and starts one pass that clears the flags.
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
 * Binds fragment_promo (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class FragmentPromoBinding extends TabbedListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_layout, 1);
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.list_view, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.empty_layout, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
  }

  private long mDirtyFlags = -1;

  public FragmentPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ListView) bindings[3]
        , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll sets bit 0 and calls requestRebind, which schedules executeBindings. Until
    // that pass runs, hasPendingBindings returns true.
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
    // Returning false tells a caller that this layout uses no variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given a field count of 0, so nothing is observed and every change is
    // reported as unhandled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
