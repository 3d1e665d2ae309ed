/*
 * Binds a scrollable billing form for registration. It holds a stepper, a title block, a default
 * billing profile with a reset button, a customer section and a business section each opened by a
 * switch, and skip and next buttons. The constructor finds twenty-nine views by id, hands them to
 * the parent type and schedules one rebind. No variables or expressions are bound, so rebinding
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class UserRegistrationBillingBindingImpl extends RegistrationFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 29 follow the form from top to bottom. Both address sections list owner,
        // address, number, then three more location fields, and the business section adds four
        // text fields and a check box before the two buttons.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_user_registration_billing_stepper_view, 1);
        viewIds.put(R.id.fragment_user_registration_billing_title_container, 2);
        viewIds.put(R.id.payment_method_description, 3);
        viewIds.put(R.id.fragment_user_registration_billing_default_billing_profile_container, 4);
        viewIds.put(R.id.fragment_user_registration_billing_default_billing_profile_value, 5);
        viewIds.put(R.id.ragment_user_registration_billing_default_billing_reset_button, 6);
        viewIds.put(R.id.fragment_user_registration_billing_customer_switch, 7);
        viewIds.put(R.id.fragment_user_registration_billing_customer_container, 8);
        viewIds.put(R.id.fragment_user_registration_billing_owner, 9);
        viewIds.put(R.id.fragment_user_registration_billing_address_text, 10);
        viewIds.put(R.id.fragment_user_registration_billing_address_number_text, 11);
        viewIds.put(R.id.fragment_user_registration_billing_cap_text, 12);
        viewIds.put(R.id.fragment_user_registration_billing_city_text, 13);
        viewIds.put(R.id.fragment_user_registration_billing_province_text, 14);
        viewIds.put(R.id.fragment_user_registration_billing_business_switch, 15);
        viewIds.put(R.id.fragment_user_registration_billing_business_container, 16);
        viewIds.put(R.id.fragment_user_registration_billing_business_owner, 17);
        viewIds.put(R.id.fragment_user_registration_billing_business_address_text, 18);
        viewIds.put(R.id.fragment_user_registration_billing_business_address_number_text, 19);
        viewIds.put(R.id.fragment_user_registration_billing_business_cap_text, 20);
        viewIds.put(R.id.fragment_user_registration_billing_business_city_text, 21);
        viewIds.put(R.id.fragment_user_registration_billing_business_province_text, 22);
        viewIds.put(R.id.fragment_user_registration_billing_business_vat_number_text, 23);
        viewIds.put(R.id.fragment_user_registration_billing_business_fiscal_code_check, 24);
        viewIds.put(R.id.fragment_user_registration_billing_business_fiscal_code_text, 25);
        viewIds.put(R.id.fragment_user_registration_billing_business_pec_text, 26);
        viewIds.put(R.id.fragment_user_registration_billing_business_sdi_text, 27);
        viewIds.put(R.id.fragment_user_registration_skip_button, 28);
        viewIds.put(R.id.fragment_user_registration_next_step_button, 29);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1, and executeBindings
     * returns it to 0.
     */
    private long dirtyFlags = -1L;

    public UserRegistrationBillingBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 30 slots: the root scroll view at 0 and the 29 ids.
        this(component, root, mapBindings(component, root, 30, includes, viewIds));
    }

    private UserRegistrationBillingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parent expects its views grouped by its own field order, not by slot; for example,
        // the first argument is slot 11 and the second, an autocomplete view, is slot 10. If a
        // view's type in the layout differs from its cast, construction fails with
        // ClassCastException, so a type change in the layout needs the matching cast changed here
        // and in the parent.
        super(component, root, 0
                , (android.widget.EditText) bindings[11]
                , (com.garsalio.mpay.ui.CustomAutocompleteTextView) bindings[10]
                , (android.widget.EditText) bindings[19]
                , (com.garsalio.mpay.ui.CustomAutocompleteTextView) bindings[18]
                , (android.widget.EditText) bindings[20]
                , (android.widget.EditText) bindings[21]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]
                , (android.widget.EditText) bindings[25]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[26]
                , (android.widget.EditText) bindings[22]
                , (android.widget.EditText) bindings[27]
                , (androidx.appcompat.widget.SwitchCompat) bindings[15]
                , (android.widget.EditText) bindings[23]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[14]
                , (com.garsalio.mpay.ui.CustomProgressStepView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.Button) bindings[29]
                , (android.widget.Button) bindings[28]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[6]
                , (android.widget.ScrollView) bindings[0]
                );
        // scrollView is the parent's field set from slot 0; clearing its tag and then storing this
        // binding on the root lets the binding be recovered from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first rebind, since the constructor's
            // invalidateAll leaves the flags at 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view is written here, so values typed into the form stay as
        // they are.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
