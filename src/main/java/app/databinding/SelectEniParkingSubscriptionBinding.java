/*
 * Binds a selection screen made of a toolbar and a RecyclerView. The list and a wrapped toolbar go
 * to RecyclerListBinding, and the root LinearLayout is kept here. The single dirty flag is set by
 * invalidateAll and cleared by executeBindings, with no view updates in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class SelectEniParkingSubscriptionBinding extends RecyclerListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the toolbar and slot 2 the list; with the root at 0, the array needs the 3
        // slots requested below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_select_eni_parking_subscription_recycler, 2);
    }

    public SelectEniParkingSubscriptionBinding(DataBindingComponent dataBindingComponent, @NonNull View view0) {
        this(dataBindingComponent, view0, mapBindings(dataBindingComponent, view0, 3, sIncludes, sViewsWithIds));
    }

    private SelectEniParkingSubscriptionBinding(DataBindingComponent dataBindingComponent, View view0, Object[] objArray) {
        // The toolbar binding is null when slot 1 stayed empty because no view has that id.
        super(dataBindingComponent, view0, 0, (RecyclerView) objArray[2], objArray[1] != null ? LayoutToolbarBinding.bindView((View) objArray[1]) : null);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArray[0];
        this.mboundView0.setTag(null);
        setRootTag(view0);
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
                // Any nonzero value, including -1 during construction, means a pass is queued.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // The layout has no variables, so any id is accepted without effect.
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
