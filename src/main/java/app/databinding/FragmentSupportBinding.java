/*
 * Binds the support fragment layout to seven typed views under a ScrollView root and declares no
 * data variables. mapBindings walks the root into an eight-slot array, with slot 0 as the root and
 * slots 1 to 7 from the id table. The private constructor hands those seven views to the parent,
 * clears the root's tag, attaches the binding to the root and marks everything dirty. mDirtyFlags
 * is the only state, and it is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public class FragmentSupportBinding extends AbstractFragmentSupportBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ScrollView scrollRoot;

    public FragmentSupportBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, FragmentSupportBinding.INCLUDES, FragmentSupportBinding.sViewsWithIds));
    }

    private FragmentSupportBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Parent arguments follow the parent's own field order, not slot order. For example, the
        // AppCompatTextView in slot 4 is first and the LinearLayout in slot 1 is fourth.
        super(bindingComponent, root, 0, (AppCompatTextView)array[4], (MultipleFontTextView)array[2], (AppCompatTextView)array[3], (LinearLayout)array[1], (AppCompatTextView)array[7], (MultipleFontTextView)array[5], (MultipleFontTextView)array[6]);
        this.mDirtyFlags = -1L;
        this.scrollRoot = (ScrollView)array[0];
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
        // Only resets the flags to 0 and writes no view, so hasPendingBindings turns false after
        // the first pass.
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
        // Reports true for any id and keeps nothing.
        boolean b = true;
        return b;
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_support_faq_button, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_support_app_enilive_hours_text, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_support_app_enilive_number_cta, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_support_app_enilive_email_cta, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_support_multicard_hours_text, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_support_voucher_hours_text, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_support_multicard_and_vouchers_number_cta, 7);
    }
}
