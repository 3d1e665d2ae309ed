/*
 * Binds the notifications screen to TwoListBinding: the constructor finds the toolbar, list
 * container, recycler view and empty-state container once and hands them to the base. With no
 * variables or expressions, one dirty flag is the only state. invalidateAll raises it and requests
 * a rebind, and executeBindings just lowers it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class ActivityNotificationsBinding extends TwoListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are mapped here, and slot 0 is the root LinearLayout, hence the size 5
        // passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_notifications_list_container, 2);
        sViewsWithIds.put(R.id.activity_notifications_recycler_view, 3);
        sViewsWithIds.put(R.id.activity_notifications_empty_container, 4);
    }

    public ActivityNotificationsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the empty container, comes first because the arguments follow the base
        // constructor's order. The toolbar slot becomes its own binding, or null if it is absent.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[2], (RecyclerView) bindings[3], bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag once the view has been found and stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
