/*
 * Connects the views of a registration form to typed fields in three steps: the static table tells
 * the library's mapBindings which array slot each view id goes to, the private constructor casts
 * each slot and passes it to the superclass in order, and the binding then registers itself on the
 * root. The layout binds no variables, so a single dirty flag is the only state. invalidateAll
 * sets the flag, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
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
 * Binds fragment_user_registration_billing_v2 (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class FragmentUserRegistrationBillingBinding extends UserRegistrationBillingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null, so mapBindings places no nested include bindings for this layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array. Slot 0 is kept for the root, so the slots run
    // from 1 to 18 and the array size passed in the public constructor is 19. Each slot number
    // must match the cast at the same index in the private constructor.
    sViewsWithIds.put(R.id.address_input, 1);
    sViewsWithIds.put(R.id.form_container, 2);
    sViewsWithIds.put(R.id.terms_check_box, 3);
    sViewsWithIds.put(R.id.city_input, 4);
    sViewsWithIds.put(R.id.country_label, 5);
    sViewsWithIds.put(R.id.postal_input, 6);
    sViewsWithIds.put(R.id.state_input, 7);
    sViewsWithIds.put(R.id.phone_input, 8);
    sViewsWithIds.put(R.id.newsletter_switch, 9);
    sViewsWithIds.put(R.id.email_input, 10);
    sViewsWithIds.put(R.id.options_container, 11);
    sViewsWithIds.put(R.id.disclaimer_label, 12);
    sViewsWithIds.put(R.id.billing_switch, 13);
    sViewsWithIds.put(R.id.name_input, 14);
    sViewsWithIds.put(R.id.progress_step_view, 15);
    sViewsWithIds.put(R.id.fragment_user_registration_next_step_button, 16);
    sViewsWithIds.put(R.id.company_input, 17);
    sViewsWithIds.put(R.id.scroll_root, 18);
  }

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
   * executeBindings. After that, only 0x1 or 0 is ever stored.
   */
  private long mDirtyFlags = -1;

  public FragmentUserRegistrationBillingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns a 19-slot array. Any id in sViewsWithIds
    // that is absent from the inflated tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentUserRegistrationBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order. If the view at an id is
    // of another class, its cast throws ClassCastException here. The 0 is the number of observed
    // local fields, which is why onFieldChange watches nothing.
    super(bindingComponent, root, 0
        , (com.garsalio.mpay.ui.FormEditTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
        , (com.garsalio.mpay.ui.FormEditTextView) bindings[4]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[5]
        , (com.garsalio.mpay.ui.FormEditTextView) bindings[6]
        , (com.garsalio.mpay.ui.FormEditTextView) bindings[7]
        , (com.garsalio.mpay.ui.FormEditTextView) bindings[8]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        , (com.garsalio.mpay.ui.FormEditTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[12]
        , (androidx.appcompat.widget.SwitchCompat) bindings[13]
        , (com.garsalio.mpay.ui.FormEditTextView) bindings[14]
        , (com.garsalio.mpay.ui.CustomProgressStepView) bindings[15]
        , (android.widget.Button) bindings[16]
        , (com.garsalio.mpay.ui.FormEditTextView) bindings[17]
        , (android.widget.ScrollView) bindings[18]);
    ((View) bindings[0]).setTag(null);
    // The root's layout tag was cleared just above. Storing this binding there lets
    // DataBindingUtil.getBinding on the root return it.
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so executeBindings runs once even though it has
    // nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The layout has no variables, so one dirty bit is enough. requestRebind is called outside
      // the lock.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, means a rebind is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused with false and the value is ignored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is no field to watch, and returning false requests no
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to apply to the views, so clearing the flags is the whole job. After
      // this, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
