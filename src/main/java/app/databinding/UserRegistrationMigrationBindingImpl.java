/*
 * Binds an address form inside a ScrollView: a street field (a CustomAutocompleteTextView),
 * number, cap, city and province EditTexts, and a next-step button. mapBindings fills a seven-slot
 * array; the constructor passes the slots in the superclass parameter order and clears the
 * ScrollView's tag. With no variables or observable fields, the binding cycle only sets and clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

public class UserRegistrationMigrationBindingImpl extends MigrationAddressBinding {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The ids fill slots 1–6; slot 0, which has no id here, is the ScrollView.
     */
    private final static SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.fragment_user_registration_migration_address_text, 1);
        idToIndex.put(R.id.fragment_user_registration_migration_address_number_text, 2);
        idToIndex.put(R.id.fragment_user_registration_migration_cap_text, 3);
        idToIndex.put(R.id.fragment_user_registration_migration_city_text, 4);
        idToIndex.put(R.id.fragment_user_registration_migration_province_text, 5);
        idToIndex.put(R.id.fragment_user_registration_next_step_button, 6);
    }

    /**
     * Starts at -1 so the binding reports pending work until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public UserRegistrationMigrationBindingImpl(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Seven slots: the six mapped ids plus slot 0.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7,
                includes, idToIndex));
    }

    private UserRegistrationMigrationBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Slots are passed in the order 2, 1, 3, 4, 5, 6, 0, so the number field comes before the
        // address field and the ScrollView comes last; the order must match the superclass
        // parameters.
        super(bindingComponent, root, 0, 
            ((EditText) bindings[2])
              ,
            ((CustomAutocompleteTextView) bindings[1])
              ,
            ((EditText) bindings[3])
              ,
            ((EditText) bindings[4])
              ,
            ((EditText) bindings[5])
              ,
            ((Button) bindings[6])
            ,
            ((ScrollView) bindings[0])
        );
        // scrollContainer is an inherited field, readable only once super has returned; setRootTag
        // then stores this binding on root.
        scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        switch(variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
