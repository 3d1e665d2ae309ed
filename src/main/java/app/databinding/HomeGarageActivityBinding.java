/*
 * Binds a list screen's views into the CardListBinding fields. These include an add icon, two card
 * containers, a go-to-section button, a buttons row, a RecyclerView and an included view at slot
 * 7. mapBindings fills an 8-slot array from the static id table. The private constructor casts
 * slots 1 to 6 and, when slot 7 holds a view, wraps it with LayoutToolbarEniliveLogoBinding.bind.
 * The binding then registers itself on the root.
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
 * Binds activity_home_garage (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class HomeGarageActivityBinding extends CardListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The included view is mapped by its id in sViewsWithIds, so no include table is used.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so ids take slots 1 to 7 and the array size is 8. Slots 2 and 4 are both
    // CardView, so swapping their numbers compiles but exchanges the two card fields.
    sViewsWithIds.put(R.id.activity_home_garage_add_vehicle_icon, 1);
    sViewsWithIds.put(R.id.activity_home_garage_empty_vehicles_container, 2);
    sViewsWithIds.put(R.id.activity_home_garage_go_to_section_button, 3);
    sViewsWithIds.put(R.id.activity_home_garage_history_card_container, 4);
    sViewsWithIds.put(R.id.buttons_container, 5);
    sViewsWithIds.put(R.id.items_list, 6);
    sViewsWithIds.put(R.id.included_list, 7);
  }

  /**
   * -1 marks the binding as pending from the start.
   */
  private long mDirtyFlags = -1;

  public HomeGarageActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An id missing from the tree yields a null slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeGarageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 7 is passed to LayoutToolbarEniliveLogoBinding.bind only when it is non-null, so a
    // missing include gives the superclass null instead of throwing. Any other slot holding the
    // wrong view class throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , bindings[7] != null ? LayoutToolbarEniliveLogoBinding.bind((View) bindings[7]) : null);
    ((View) bindings[0]).setTag(null);
    // The root's tag now refers to this binding.
    setRootTag(root);
    // Ensures executeBindings runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // -1 or 1 both count as pending.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so the result is false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields, nothing is watched.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass only clears the dirty state.
      mDirtyFlags = 0;
    }
  }
}
