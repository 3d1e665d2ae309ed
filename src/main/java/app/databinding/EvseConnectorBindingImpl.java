/*
 * Binds an evse connector layout that has no layout variables. mapBindings walks the view tree
 * into a nine-slot array. Slots 2–8 go to the superclass as typed views, slot 1 becomes a nested
 * toolbar binding, and slot 0 is kept as rootLayout. All state is one dirty-flags word:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garsalio.enilive.R;

public class EvseConnectorBindingImpl extends LottieAnimationBinding {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here do not follow the superclass parameter order. For example, slot 3
     * (connector_box) is passed first and slot 8 (refuel_image) seventh, so any edit must keep
     * this map and the super call in step.
     */
    private final static SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.toolbar, 1);
        idToIndex.put(R.id.connector_layout, 2);
        idToIndex.put(R.id.connector_box, 3);
        idToIndex.put(R.id.header_image, 4);
        idToIndex.put(R.id.evse_detail, 5);
        idToIndex.put(R.id.evse_id_text, 6);
        idToIndex.put(R.id.connector_tower_evse, 7);
        idToIndex.put(R.id.refuel_image, 8);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public EvseConnectorBindingImpl(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Nine slots: the eight ids mapped above plus slot 0.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 9,
                includes, idToIndex));
    }

    private EvseConnectorBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has another type; a slot
        // left null is passed on as null, since casting null succeeds.
        super(bindingComponent, root, 0, 
            ((RelativeLayout) bindings[3])
              ,
            ((ConstraintLayout) bindings[2])
              ,
            ((AppCompatTextView) bindings[7])
              ,
            ((AppCompatTextView) bindings[5])
              ,
            ((TextView) bindings[6])
              ,
            ((ImageView) bindings[4])
              ,
            ((LottieAnimationView) bindings[8])
              ,
            // the included toolbar may be absent from this layout
            bindings[1] != null ? LayoutToolbarBinding.bindView( (View) bindings[1] ) : null
        );
        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 1 and schedules a rebind; once that pass runs,
        // executeBindings sets them to 0 and hasPendingBindings turns false.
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
        // No observable fields are registered (local field count 0), so no change is ever reported
        // as needing a rebind.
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
