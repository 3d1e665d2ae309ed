/*
 * Binds the phone-number change fragment layout to typed view references and carries no data
 * variables. mapBindings fills a seven-slot array from the root, and the private constructor casts
 * slots 1 to 6 for the parent, keeps slot 0 as the ScrollView root, then marks the binding dirty.
 * mDirtyFlags is guarded by the instance lock: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileContactChangePhoneNumberBinding extends AbstractFragmentProfileContactChangePhoneNumberBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ScrollView scrollRoot;

    public FragmentProfileContactChangePhoneNumberBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, FragmentProfileContactChangePhoneNumberBinding.INCLUDES, FragmentProfileContactChangePhoneNumberBinding.sViewsWithIds));
    }

    private FragmentProfileContactChangePhoneNumberBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The parent takes the close and confirm buttons from slots 5 and 6 first, then the views
        // from slots 1, 3, 4 and 2. A change to the parent's parameter list must keep these casts
        // in step.
        super(bindingComponent, root, 0, (Button)array[5], (Button)array[6], (TextView)array[1], (AppCompatSpinner)array[3], (EditText)array[4], (TextView)array[2]);
        // Every bit is set until invalidateAll below replaces the value with 1, so the binding
        // reports pending work as soon as it is built.
        this.mDirtyFlags = -1L;
        this.scrollRoot = (ScrollView)array[0];
        // Clears the tag on the root view before setRootTag stores this binding on it.
        this.scrollRoot.setTag((Object)null);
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
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts any variable id and value without storing either.
        return true;
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_contact_change_phone_number_mail_address, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_contact_change_phone_number_old_phone_number, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_contact_change_phone_number_new_phone_prefix, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_contact_change_phone_number_new_phone_text, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_contact_change_phone_number_close_button, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_contact_change_phone_number_confirm_button, 6);
    }
}
