/*
 * Binds a registration form with three form fields, an info text, a next-step button and the
 * scroll view that holds them. The constructor resolves all six views from the inflated root,
 * registers the binding on it and marks it dirty. Later passes only clear the dirty flag, because
 * nothing is observed or bound to values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentUserRegistrationBindingImpl extends UserRegistrationCredentialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings puts the root in slot 0. The scroll view
        // takes slot 1, the form pieces slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registration_scrollview_container, 1);
        sViewsWithIds.put(R.id.fragment_user_registration_credential_email_field, 2);
        sViewsWithIds.put(R.id.fragment_user_registration_credential_first_name_field, 3);
        sViewsWithIds.put(R.id.fragment_user_registration_credential_last_name_field, 4);
        sViewsWithIds.put(R.id.fragment_user_registration_credential_email_info_text, 5);
        sViewsWithIds.put(R.id.fragment_user_registration_next_step_button, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * sets it back to 0.
     */
    private long dirtyFlags = -1L;

    public FragmentUserRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentUserRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three form fields sit in slots 2, 3 and 4 and are passed in that order. The info
        // text (slot 5) goes between the first and second field, following the superclass
        // parameter order.
        super(bindingComponent, root, 0, (com.garsalio.mpay.ui.FormEditTextView) bindings[2], (android.widget.TextView) bindings[5], (com.garsalio.mpay.ui.FormEditTextView) bindings[3], (com.garsalio.mpay.ui.FormEditTextView) bindings[4], (android.widget.Button) bindings[6], (android.widget.ScrollView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the mapping tag now that the root view has been resolved.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object value, int bindingIndex) {
        return false;
    }

}
