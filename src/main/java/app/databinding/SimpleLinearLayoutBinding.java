/*
 * Binds a layout whose only mapped view is its root LinearLayout. With no id table and no
 * includes, mapBindings returns a one-slot array holding the root, and no views reach
 * BaseViewBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class SimpleLinearLayoutBinding extends BaseViewBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Both being null tells mapBindings there is nothing to find beyond the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SimpleLinearLayoutBinding(DataBindingComponent dataBindingComponent, @NonNull View view0) {
        this(dataBindingComponent, view0, mapBindings(dataBindingComponent, view0, 1, sIncludes, sViewsWithIds));
    }

    private SimpleLinearLayoutBinding(DataBindingComponent dataBindingComponent, View view0, Object[] objArray) {
        super(dataBindingComponent, view0, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root; the cast fails if the root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) objArray[0];
        this.mboundView0.setTag(null);
        setRootTag(view0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays dirty until executeBindings runs the queued pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag; there is nothing else to do.
            this.mDirtyFlags = 0;
        }
    }
}
