/*
 * Binds a layout with no variables and no includes. The public constructor maps the tree into
 * thirteen slots: slot 0 is the root LinearLayout and slots 1 to 12 are found by id. The private
 * constructor passes slots 1 to 12 to the base class and keeps the root. One dirty bit drives the
 * rebind cycle, and executeBindings only clears it because no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.evroza.xpay.R;

public class LayoutRefuelInfoBinding extends RefuelInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no layouts are included.
        sIncludes = null;
        // Each id takes one slot from 1 to 12, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_image, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_text_container, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.tv_refuel_info_title, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.tv_refuel_info_subtitle, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_right_container, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_right_pump_container, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_right_pump_text, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_right_badge_container, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_right_badge_text, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_right_badge_image, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.refuel_info_right_text, 12);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutRefuelInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the highest id slot, 12, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutRefuelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the base parameter order. Slot 1 (the ConstraintLayout container) comes
        // first, then slot 2, then slot 9 (a CardView). Slots 4 and 5 come last, in reverse.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag, so the root's tag is free for other use.
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from the root view through DataBindingUtil.getBinding.
        setRootTag(root);
        // Placed last, so the rebind is requested only once all fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty under the lock before scheduling the rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending while any bit remains set, including the all-ones starting value.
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
        // Clearing the flags is the whole rebind, because nothing is bound to expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
