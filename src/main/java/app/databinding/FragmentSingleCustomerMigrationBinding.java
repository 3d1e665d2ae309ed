/*
 * Ties the views of a single-customer migration layout to the fields of SearchInputBinding. The
 * public constructor has mapBindings walk the inflated tree into a six-slot array. The private
 * constructor casts each slot to its view type, hands the views to the superclass and marks the
 * binding dirty. There are no variables or observed fields, so a rebind only clears the dirty
 * flag.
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
 * Binds fragment_single_customer_migration (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class FragmentSingleCustomerMigrationBinding extends SearchInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are array slots. Slot 0 is the root, so the highest slot, 5,
    // needs the array size of 6 that is passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_single_customer_migration_continue_button, 1);
    sViewsWithIds.put(R.id.search_label, 2);
    sViewsWithIds.put(R.id.fragment_single_customer_migration_hide_show_psw_image, 3);
    sViewsWithIds.put(R.id.search_input, 4);
    sViewsWithIds.put(R.id.search_layout, 5);
  }

  /**
   * Holds the dirty bits for the one flag in use. The constructor overwrites this -1 with 0x1
   * through invalidateAll, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public FragmentSingleCustomerMigrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSingleCustomerMigrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Runs after the root's layout tag has been cleared and stores this binding on the root view
    // instead, so the binding can be found from the view.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
