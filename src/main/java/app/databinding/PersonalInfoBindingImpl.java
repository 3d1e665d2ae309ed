/*
 * Looks up the views of activity_multicard_personal_info, hands them to PersonalInfoBinding, and
 * then keeps one dirty flag marking a pending rebind. The id table maps each view id to a slot,
 * mapBindings fills an array by that table with the root at slot 0, and the private constructor
 * casts the slots into the base fields. The layout has no variables or observed fields, so a
 * rebind only clears the flag.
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
 * Binds activity_multicard_personal_info (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class PersonalInfoBindingImpl extends PersonalInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers start at 1 because mapBindings puts the root at 0. For example, phone_text maps
    // to 2, so bindings[2] becomes the second view argument, phoneText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.phone_text, 2);
    sViewsWithIds.put(R.id.account_text, 3);
    sViewsWithIds.put(R.id.driver_code_row, 4);
    sViewsWithIds.put(R.id.driver_code_text, 5);
    sViewsWithIds.put(R.id.driver_status_row, 6);
    sViewsWithIds.put(R.id.driver_status_text, 7);
    sViewsWithIds.put(R.id.status_text, 8);
    sViewsWithIds.put(R.id.call_center_button, 9);
  }

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor's
   * invalidateAll sets the flag to 1.
   */
  private long mDirtyFlags = -1;

  public PersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: slots 1 to 9 from the table plus the root at 0. If the layout lacks
    // one of the ids, that slot stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Button) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // This runs after the root's plain tag has been cleared, so clearing that tag cannot wipe the
    // binding stored on the root. The library can then map the root view back to this binding.
    setRootTag(root);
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

  /**
   * Returns false for every id because the layout declares no variables. Callers read false as
   * meaning the variable is not used by this binding.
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
    // Only resets the flag. There are no variables, so no view is written during a rebind.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
