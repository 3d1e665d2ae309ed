/*
 * Finds four views of a RelativeLayout-rooted layout by ID and passes them to
 * ImageTextListBinding's constructor, keeping the root private. mapBindings fills five slots, with
 * the root at 0 and the listed views at 1 to 4. With no variables or includes, the binding methods
 * only set, test and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VoucherListBinding extends ImageTextListBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example the list ID maps to slot 4, which is cast to RecyclerView and passed last,
        // while slot 1, the empty-view container, goes third.
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_voucher_empty_view, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_empty_view_image, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_empty_view_subtitle, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_profile_voucher_list_list, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public VoucherListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ID slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VoucherListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type, and the argument order must match
        // ImageTextListBinding's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag mapBindings used, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which only clears the flag.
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
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
