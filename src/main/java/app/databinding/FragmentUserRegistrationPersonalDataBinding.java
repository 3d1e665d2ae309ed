/*
 * Binds the personal-data registration form to the parent's twenty-one typed views and holds no
 * data variables. mapBindings walks the root into a twenty-one-slot array: slots 1 to 20 come from
 * the id table, and slot 0 is cast to ScrollView. The private constructor passes every slot to the
 * parent in the parent's field order, clears the scrollView tag, attaches the binding to the root
 * and marks it dirty. mDirtyFlags is the only state and is guarded by the instance lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.FormEditTextView;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class FragmentUserRegistrationPersonalDataBinding extends UserRegistrationPersonalDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public FragmentUserRegistrationPersonalDataBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 21 covers the twenty ids in sViewsWithIds plus slot 0, so a new id must take slot 21 and
        // raise this count with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, FragmentUserRegistrationPersonalDataBinding.INCLUDES, FragmentUserRegistrationPersonalDataBinding.sViewsWithIds));
    }

    private FragmentUserRegistrationPersonalDataBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The order is not by slot: the next-step button in slot 20 comes first, the birth city
        // field in slot 4 comes second, and the ScrollView in slot 0 comes last. A cast that does
        // not match the view in its slot throws a ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (Button)array[20], (FormEditTextView)array[4], (FormEditTextView)array[12], (AppCompatTextView)array[5], (FormEditTextView)array[3], (FormEditTextView)array[6], (AppCompatTextView)array[7], (MultipleFontTextView)array[13], (FormEditTextView)array[11], (LinearLayout)array[9], (AppCompatSpinner)array[10], (AppCompatTextView)array[8], (LinearLayout)array[14], (AppCompatTextView)array[18], (ConstraintLayout)array[16], (AppCompatTextView)array[19], (AppCompatTextView)array[17], (MultipleFontTextView)array[15], (AutoCompleteTextView)array[2], (AppCompatTextView)array[1], (ScrollView)array[0]);
        this.mDirtyFlags = -1L;
        // scrollView is a parent field; its tag is cleared before setRootTag stores this binding
        // on the root.
        this.scrollView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting 1 under the lock makes hasPendingBindings true until the next executeBindings.
        // requestRebind runs after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any id is accepted, and nothing is stored.
        boolean b = true;
        return b;
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // Slots in this table run from 1 to 20. Slot 0 is absent because the constructor casts it
        // to the ScrollView.
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_sex_field_title, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_sex_field, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_date_of_birth_field, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_birth_city_field, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_birth_province_info_text, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_fiscal_code_field, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_fiscal_code_field_info_text, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_phone_title, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_phone_prefix_container, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_phone_prefix_text, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_phone_number_field, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_address_field, 12);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_mandatory_fields_text, 13);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_promo_code_container, 14);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_promo_code_text, 15);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_promo_code_set_container, 16);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_promo_code_set_title, 17);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_promo_code_set_code_text, 18);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_personal_data_promo_code_set_delete_cta, 19);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_user_registration_next_step_button, 20);
    }
}
