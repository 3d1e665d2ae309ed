/*
 * Connects an inflated list_item_header_time_slot tree to its binding. mapBindings fills a
 * six-slot array: the root goes in slot 0, then the top divider, bottom divider, radio button,
 * ConstraintLayout container and time text in slots 1 to 5. The private constructor passes these
 * views to the superclass in slot order. There are no variables or observed fields, so the dirty
 * flag only marks a pending pass. invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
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
 * Binds list_item_header_time_slot (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ListItemHeaderTimeSlotBindingImpl extends ListItemHeaderTimeSlotBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 plus the root's slot 0 make the size 6 passed to mapBindings.
    sViewsWithIds.put(R.id.top_divider, 1);
    sViewsWithIds.put(R.id.bottom_divider, 2);
    sViewsWithIds.put(R.id.radio_button, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.time_text, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll makes it 1.
   */
  private long mDirtyFlags = -1;

  public ListItemHeaderTimeSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemHeaderTimeSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both dividers are plain Views, so slots 1 and 2 could be swapped without a compile error;
    // the order must match the superclass parameters.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Runs once the root's plain tag is cleared above, leaving this binding stored on the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The instance lock guards the flag against a concurrent clear.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending from construction or invalidateAll until executeBindings runs.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for every id, because no variables exist.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing bound, the pass only resets the flag to 0.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
