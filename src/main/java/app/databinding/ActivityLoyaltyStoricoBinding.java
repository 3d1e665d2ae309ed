/*
 * Binds a layout to ScrollableTabsBinding by mapping sixteen view IDs to slots 1-16 of a 17-entry
 * array, casting each slot and passing it to the superclass in a fixed order. Slot 0 is the root
 * ConstraintLayout, found by its binding tag. The binding observes no fields and writes no view,
 * so its single dirty bit only records whether a requested bind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ActivityLoyaltyStoricoBinding extends ScrollableTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No slot is filled from an include; the toolbar in slot 1 is still wrapped by
        // LayoutToolbarBinding.bindView in the constructor, or left null when absent.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loyalty_storico_title, 2);
        sViewsWithIds.put(R.id.loyalty_sub_title, 3);
        sViewsWithIds.put(R.id.activity_loyalty_storico_horizontal_buttons_scroll, 4);
        sViewsWithIds.put(R.id.loyalty_button_invites, 5);
        sViewsWithIds.put(R.id.loyalti_button_points, 6);
        sViewsWithIds.put(R.id.loyalti_button_request, 7);
        sViewsWithIds.put(R.id.loyalti_button_Cashback, 8);
        sViewsWithIds.put(R.id.loyalty_storico_main_container, 9);
        sViewsWithIds.put(R.id.loyalty_storico_top_box_layout, 10);
        sViewsWithIds.put(R.id.loyalty_storico_banners_recycler, 11);
        sViewsWithIds.put(R.id.loyalty_storico_top_box_divider, 12);
        sViewsWithIds.put(R.id.loyalty_storico_empty_title, 13);
        sViewsWithIds.put(R.id.loyalty_storico_recyclreview, 14);
        sViewsWithIds.put(com.garsalio.enilive.R.id.spacer, 15);
        sViewsWithIds.put(R.id.activity_loyalty_storico_bottom_button, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ActivityLoyaltyStoricoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: one more than the highest ID slot, 16, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoyaltyStoricoBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passing 0 as the observed-field count matches onFieldChange, which returns false for
        // every id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (bindings[1] != null) ? app.databinding.LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, after the view is stored.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; any nonzero value makes hasPendingBindings return true.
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
        // Nothing is stored; every variableId and value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there is nothing to write to the views, and the reset is what
        // makes hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
