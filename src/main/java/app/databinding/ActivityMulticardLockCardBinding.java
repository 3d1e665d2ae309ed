/*
 * Binds the multicard lock-card layout. The public constructor walks the inflated view tree once
 * through mapBindings. The private constructor passes the views it finds to
 * MultiCardDetailBindingBase in that superclass's parameter order, and keeps only the root
 * ScrollView (slot 0) and the inner ConstraintLayout (slot 1) for itself. With no variables, the
 * only state is one dirty flag: construction sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it without setting any view property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ActivityMulticardLockCardBinding extends MultiCardDetailBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed, so those
     * two views are not found through this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.multicard_card_detail_card_image, 3);
        sViewsWithIds.put(R.id.multicard_card_detail_card_number, 4);
        sViewsWithIds.put(R.id.multicard_card_detail_card_plate, 5);
        sViewsWithIds.put(R.id.multicard_card_detail_card_driver_name, 6);
        sViewsWithIds.put(R.id.multicard_card_detail_cause_title, 7);
        sViewsWithIds.put(R.id.multicard_card_detail_smarrimento_layout, 8);
        sViewsWithIds.put(R.id.multicard_card_detail_smarrimento_icon, 9);
        sViewsWithIds.put(R.id.multicard_card_detail_smarrimento_arrow, 10);
        sViewsWithIds.put(R.id.multicard_card_detail_furto_layout, 11);
        sViewsWithIds.put(R.id.multicard_card_detail_furto_icon, 12);
        sViewsWithIds.put(R.id.multicard_card_detail_furto_arrow, 13);
        sViewsWithIds.put(R.id.multicard_card_detail_inutilizzata_layout, 14);
        sViewsWithIds.put(R.id.multicard_card_detail_inutilizzata_icon, 15);
        sViewsWithIds.put(R.id.multicard_card_detail_inutilizzata_arrow, 16);
        sViewsWithIds.put(R.id.multicard_card_detail_smagnetizzata_layout, 17);
        sViewsWithIds.put(R.id.multicard_card_detail_smagnetizzata_icon, 18);
        sViewsWithIds.put(R.id.multicard_card_detail_smagnetizzata_arrow, 19);
    }

    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Starts at -1 with all bits set, so the binding already reads as pending before the
     * constructor's invalidateAll sets it to 1. A value of 0 means nothing is left to bind.
     */
    private  long dirtyFlags = -1L;

    public ActivityMulticardLockCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 20 is the highest slot, 19, plus one. An id mapped to slot 20 or above
        // would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityMulticardLockCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so the driver-name
        // view in slot 6 comes first. A cast whose type does not match the view in the layout
        // throws ClassCastException here. The toolbar in slot 2 is wrapped by
        // LayoutToolbarBinding.bindView, or passed as null when mapBindings found no view there.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , bindings[2] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it queues the first executeBindings
        // through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variableId as set, whatever its value, and stores nothing, because this
        // class has no variable fields to receive it.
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
            // Clearing the flag is all a rebind does here; the views keep whatever the screen's
            // own code assigns them.
            this.dirtyFlags = 0;
        }
    }
}
