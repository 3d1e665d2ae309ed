/*
 * Binds the transaction source layout, a list and a cancel button inside a LinearLayout root, to
 * the list binding parent. mapBindings fills a three-slot array, with slot 0 as the root and slots
 * 1 and 2 from the id table. The constructor passes the button and list up, clears the root's tag,
 * stores the binding on the root and marks it dirty. executeBindings only clears mDirtyFlags,
 * which the lock-guarded methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentTransactionSourceBinding extends TransactionSourceListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    public FragmentTransactionSourceBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentTransactionSourceBinding.INCLUDES, FragmentTransactionSourceBinding.sViewsWithIds));
    }

    private FragmentTransactionSourceBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The Button in slot 2 comes before the RecyclerView in slot 1 in the parent's argument
        // order.
        super(bindingComponent, root, 0, (Button)array[2], (RecyclerView)array[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observable fields, so this returns false for any id.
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
        // Asks the library for a rebind after the flag is set; the call sits outside the lock.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        return b;
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_transaction_source_list, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_transaction_source_cancel_button, 2);
    }
}
