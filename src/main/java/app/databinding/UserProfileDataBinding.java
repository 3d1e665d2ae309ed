/*
 * Concrete binding for a user profile data screen. The public constructor collects fourteen slots:
 * the root ScrollView and thirteen text, edit, autocomplete and button views for personal and
 * address details. The private constructor casts all of them, root included, and passes them to
 * the parent. Only a single dirty flag is kept, marking a requested rebind, since no variables or
 * fields are bound.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;

public class UserProfileDataBinding extends FormScrollBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids map to slots 1 through 13; slot 0 is the root scroll view.
    sViewsWithIds.put(R.id.fragment_profile_user_data_name_text, 1);
    sViewsWithIds.put(R.id.fragment_profile_user_data_sex_text, 2);
    sViewsWithIds.put(R.id.fragment_profile_user_data_birth_text, 3);
    sViewsWithIds.put(R.id.fragment_profile_user_data_birth_city_text, 4);
    sViewsWithIds.put(R.id.fragment_profile_user_data_fiscal_code_text, 5);
    sViewsWithIds.put(R.id.fragment_profile_user_data_address_text, 6);
    sViewsWithIds.put(R.id.fragment_profile_user_data_address_number_text, 7);
    sViewsWithIds.put(R.id.fragment_profile_user_data_cap_text, 8);
    sViewsWithIds.put(R.id.fragment_profile_user_data_city_text, 9);
    sViewsWithIds.put(R.id.fragment_profile_user_data_province_text, 10);
    sViewsWithIds.put(R.id.fragment_profile_user_data_wrong_user_data_button, 11);
    sViewsWithIds.put(R.id.fragment_profile_user_data_edit_button, 12);
    sViewsWithIds.put(R.id.fragment_profile_user_data_delete_profile_button, 13);
  }
  private long mDirtyFlags = -1L;

  public UserProfileDataBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private UserProfileDataBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Arguments follow the parent's parameter list, not slot order: slot 7, the address number,
    // comes first and slot 0, the root, comes last.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[7]
      , (com.garsalio.mpay.ui.CustomAutocompleteTextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.EditText) bindings[8]
      , (android.widget.EditText) bindings[9]
      , (android.widget.Button) bindings[13]
      , (android.widget.Button) bindings[12]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (android.widget.EditText) bindings[10]
      , (android.widget.TextView) bindings[2]
      , (android.widget.Button) bindings[11]
      , (android.widget.ScrollView) bindings[0]
      );
    // scrollRoot is the parent's field set from slot 0; clearing its tag removes the layout's
    // binding marker before the root is tagged with this binding.
    this.scrollRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Ignores both arguments and returns true for any id.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
