/*
 * Binds a long billing form layout to its FormBinding base: forty-two views are found by id, slots
 * 1 to 38 are handed up by position to the base constructor and slots 39 to 42 are assigned
 * afterwards. The binding declares no variables and observes no fields, so setVariable rejects
 * every id and executeBindings only clears the dirty flag. Construction ends by tagging the root
 * and requesting a rebind, the only state change the binding makes on its own.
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
 * Binds activity_select_add_billing (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class AddBillingBindingImpl extends FormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a fixed slot of the bindings array; slot 0 is the root, so numbering starts
    // at 1. Changing a slot number here means changing the matching index in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_button, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.logo_image, 3);
    sViewsWithIds.put(R.id.amount_row, 4);
    sViewsWithIds.put(R.id.city_input, 5);
    sViewsWithIds.put(R.id.first_name_input, 6);
    sViewsWithIds.put(R.id.last_name_input, 7);
    sViewsWithIds.put(R.id.phone_row, 8);
    sViewsWithIds.put(R.id.email_input, 9);
    sViewsWithIds.put(R.id.terms_check, 10);
    sViewsWithIds.put(R.id.address_input, 11);
    sViewsWithIds.put(R.id.zip_input, 12);
    sViewsWithIds.put(R.id.country_input, 13);
    sViewsWithIds.put(R.id.state_input, 14);
    sViewsWithIds.put(R.id.street_input, 15);
    sViewsWithIds.put(R.id.number_input, 16);
    sViewsWithIds.put(R.id.error_text, 17);
    sViewsWithIds.put(R.id.city_row, 18);
    sViewsWithIds.put(R.id.country_autocomplete, 19);
    sViewsWithIds.put(R.id.company_input, 20);
    sViewsWithIds.put(R.id.vat_input, 21);
    sViewsWithIds.put(R.id.billing_row, 22);
    sViewsWithIds.put(R.id.billing_code_input, 23);
    sViewsWithIds.put(R.id.billing_name_input, 24);
    sViewsWithIds.put(R.id.billing_email_input, 25);
    sViewsWithIds.put(R.id.info_icon, 26);
    sViewsWithIds.put(R.id.divider, 27);
    sViewsWithIds.put(R.id.close_icon, 28);
    sViewsWithIds.put(R.id.bottom_divider, 29);
    sViewsWithIds.put(R.id.title_text, 30);
    sViewsWithIds.put(R.id.footer_row, 31);
    sViewsWithIds.put(R.id.summary_row, 32);
    sViewsWithIds.put(R.id.subtotal_text, 33);
    sViewsWithIds.put(R.id.total_text, 34);
    sViewsWithIds.put(R.id.save_switch, 35);
    sViewsWithIds.put(R.id.form_scroll, 36);
    sViewsWithIds.put(R.id.note_text, 37);
    // This id is the toolbar view itself; it is found like any other view, not through sIncludes,
    // and wrapped in LayoutToolbarBinding in the constructor.
    sViewsWithIds.put(R.id.toolbar_binding, 38);
    sViewsWithIds.put(R.id.business_address_autocomplete, 39);
    sViewsWithIds.put(R.id.form_container, 40);
    sViewsWithIds.put(R.id.save_switch_row, 41);
    sViewsWithIds.put(R.id.notice_row, 42);
  }

  /**
   * -1 sets all 64 bits, so a fresh instance already reports pending bindings.
   */
  private long mDirtyFlags = -1;

  public AddBillingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 43 slots: the root in slot 0 plus the 42 ids in the table, the highest being 42.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private AddBillingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or a ClassCastException is thrown while
    // the screen is built. A slot is null when the layout has no view with that id, and casting
    // passes that null through unchanged.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.garsalio.mpay.ui.CustomAutocompleteTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (com.garsalio.mpay.ui.CustomAutocompleteTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (android.view.View) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
        , (android.view.View) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[35]
        , (android.widget.ScrollView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , bindings[38] != null ? LayoutToolbarBinding.bindView((View) bindings[38]) : null);
    // Slots 39 to 42 go into base-class fields that the super call does not take, so they can only
    // be set after it returns.
    businessAddressAutocomplete = (com.garsalio.mpay.ui.CustomAutocompleteTextView) bindings[39];
    formContainer = (android.widget.LinearLayout) bindings[40];
    saveSwitchRow = (android.widget.LinearLayout) bindings[41];
    noticeRow = (android.widget.LinearLayout) bindings[42];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules a rebind, which here only clears that bit.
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
    // No variables exist in this layout, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is all a rebind does, because no expression writes into any view.
      mDirtyFlags = 0;
    }
  }
}
