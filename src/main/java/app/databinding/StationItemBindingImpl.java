/*
 * Creates the binding for a list item whose root is a CardView. Seven ids from two R classes are
 * mapped into slots; a Barrier, a ConstraintLayout, an ImageView and four TextViews go to the
 * superclass, and the card root is kept here. The dirty flag is set on construction and cleared by
 * executeBindings, which changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.evroza.xpay.R;

public class StationItemBindingImpl extends StationItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 uses the id from the imported R class, while slots 2 to 7 use a second, fully
        // qualified R class. Both resolve to plain ints in the same map.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.img_station, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.tv_station_name, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.tv_station_distance, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.barrier1, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.tv_station_address, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.tv_station_id, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    private long mDirtyFlags = -1L;
    public StationItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots: seven ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Barrier in slot 5 is passed first. It is a ConstraintLayout helper that draws
        // nothing, yet the superclass still receives it as its own field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
