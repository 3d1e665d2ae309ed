/*
 * A data binding for a map list screen with no variables: mapBindings fills 19 slots, with slot 0
 * the root, slots 1, 2 and 5 to 18 found by id, and slots 3 and 4 holding two includes of the same
 * address search layout. The constructor hands the slots to the superclass, registers both
 * includes as contained bindings, and then calls invalidateAll. Invalidation, pending checks, the
 * lifecycle owner and binding passes are each forwarded to both includes, while a single dirty bit
 * tracks this binding itself.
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
 * Binds activity_huawei_map_list (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ActivityHuaweiMapListBinding extends AbstractActivityHuaweiMapListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 19 must exceed the highest slot used (18) and must match the count passed to
    // mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The includes sit under slot 0. Names, slots and layout ids are matched by position, so the
    // first include fills slot 3 and the second fills slot 4.
    sIncludes.setIncludes(0, new String[] {"layout_address_search", "layout_address_search"}, new int[] {3, 4}, new int[] {R.layout.layout_address_search, R.layout.layout_address_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_layout, 1);
    sViewsWithIds.put(R.id.list_view, 2);
    sViewsWithIds.put(R.id.row1, 5);
    sViewsWithIds.put(R.id.row2, 6);
    sViewsWithIds.put(R.id.row3, 7);
    sViewsWithIds.put(R.id.label1, 8);
    sViewsWithIds.put(R.id.row4, 9);
    sViewsWithIds.put(R.id.label2, 10);
    sViewsWithIds.put(R.id.label3, 11);
    sViewsWithIds.put(R.id.label4, 12);
    sViewsWithIds.put(R.id.row5, 13);
    sViewsWithIds.put(R.id.row6, 14);
    sViewsWithIds.put(R.id.row7, 15);
    sViewsWithIds.put(R.id.sliding_panel, 16);
    sViewsWithIds.put(R.id.arrow_icon, 17);
    sViewsWithIds.put(R.id.view_flipper, 18);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivityHuaweiMapListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityHuaweiMapListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 0 means no observed local fields, which matches onFieldChange always returning
    // false. The view arguments follow slot order, 1 through 18.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (app.databinding.ItemInputCardBinding) bindings[3]
        , (app.databinding.ItemInputCardBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (android.widget.ViewFlipper) bindings[18]);
    ((View) bindings[0]).setTag(null);
    // Links each include to this binding, so a rebind it requests goes through here. This relies
    // on topPanel and bottomPanel being set by the superclass call above.
    setContainedBinding(this.topPanel);
    setContainedBinding(this.bottomPanel);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit; executeBindings resets it to 0.
      mDirtyFlags = 0x1L;
    }
    topPanel.invalidateAll();
    bottomPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or either include still has work.
    if (topPanel.hasPendingBindings()) {
      return true;
    }
    if (bottomPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as not accepted, since the layout declares none.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so both includes observe under the same lifecycle as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    topPanel.setLifecycleOwner(lifecycleOwner);
    bottomPanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared first, then each include runs its own binding pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(topPanel);
    executeBindingsOn(bottomPanel);
  }
}
