/*
 * Gives typed access to the views of an account-choice screen: two containers, two icons, two text
 * views and a continue button. A static id table tells mapBindings where each view lands, and the
 * private constructor casts those slots into the superclass fields. The layout has no variables,
 * so the dirty flag only tracks whether the one empty executeBindings pass has run.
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
 * Binds fragment_user_registration_migration_multi_choose_account (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class FragmentUserRegistrationMigrationMultiChooseAccountBinding extends AbstractFragmentUserRegistrationMigrationMultiChooseAccountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No nested include bindings are mapped for this layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 7 because 0 belongs to the root, which gives the array size of 8 used
    // below. Slots 1 and 5 both hold AppCompatImageView, as do slots 2 and 6 (LinearLayout) and
    // slots 3 and 7 (AppCompatTextView). Swapping either number in such a pair still compiles but
    // exchanges the fields.
    sViewsWithIds.put(R.id.icon_start, 1);
    sViewsWithIds.put(R.id.fragment_user_registration_migration_multi_choose_account_business_container, 2);
    sViewsWithIds.put(R.id.label_text, 3);
    sViewsWithIds.put(R.id.fragment_user_registration_migration_multi_choose_account_continue_button, 4);
    sViewsWithIds.put(R.id.icon_end, 5);
    sViewsWithIds.put(R.id.fragment_user_registration_migration_multi_choose_account_customer_container, 6);
    sViewsWithIds.put(R.id.footer_text, 7);
  }

  /**
   * The initial -1 keeps hasPendingBindings true until executeBindings first clears it.
   */
  private long mDirtyFlags = -1;

  public FragmentUserRegistrationMigrationMultiChooseAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8-slot array holds the root at index 0. A listed id that is missing from the tree leaves
    // a null slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentUserRegistrationMigrationMultiChooseAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the casts must follow the superclass parameters. A view whose class differs
    // from its cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    // Registers this binding as the root's tag, replacing the layout tag that was cleared just
    // before.
    setRootTag(root);
    // Forces one initial pass through executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero means a rebind is pending, and -1 counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no layout variables, so any id yields false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The only work is resetting the flag.
      mDirtyFlags = 0;
    }
  }
}
