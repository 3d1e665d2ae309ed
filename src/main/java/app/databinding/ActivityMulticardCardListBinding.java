/*
 * Binds the multicard card list screen by finding each view of the layout once, handing the typed
 * views to MulticardCardListBindingBase and binding the included toolbar through
 * LayoutToolbarBinding. The layout has no variables or binding expressions, so its only state is
 * one dirty flag. invalidateAll sets the flag and asks for a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.garsalio.enilive.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityMulticardCardListBinding extends MulticardCardListBindingBase {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slots run from 1 to 17, and slot 0
     * is the root, which mapBindings fills without an entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.multicard_card_list_empty_text, 2);
        sViewsWithIds.put(R.id.multicard_card_list_list_layout, 3);
        sViewsWithIds.put(R.id.multicard_card_list_view_pager, 4);
        sViewsWithIds.put(R.id.multicard_card_list_view_pager_dots, 5);
        sViewsWithIds.put(R.id.daily_residual_availability, 6);
        sViewsWithIds.put(R.id.daily_residual_availability_text, 7);
        sViewsWithIds.put(R.id.multicard_card_list_card_detail_layout, 8);
        sViewsWithIds.put(R.id.multicard_card_list_card_detail_icon, 9);
        sViewsWithIds.put(R.id.card_detail_title, 10);
        sViewsWithIds.put(R.id.card_detail_description, 11);
        sViewsWithIds.put(R.id.multicard_card_list_card_detail_arrow, 12);
        sViewsWithIds.put(R.id.multicard_card_list_generate_pin_layout, 13);
        sViewsWithIds.put(R.id.multicard_services_card_list_icon, 14);
        sViewsWithIds.put(R.id.generate_pin_title, 15);
        sViewsWithIds.put(R.id.generate_pin_description, 16);
        sViewsWithIds.put(R.id.multicard_services_card_list_arrow, 17);
    }

    public ActivityMulticardCardListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 is one more than the highest slot, 17, so every mapped id has a
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMulticardCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the base constructor declares, not by index. The 0 is
        // the count of observed local fields, which matches onFieldChange never reacting. Slot 1
        // is only the toolbar's root view, so it is turned into its own binding, or null when the
        // layout has none.
        super(bindingComponent, root, 0, (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[16], (TextView) bindings[15], (ImageView) bindings[12], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[8], (TextView) bindings[2], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[3], (ViewPager2) bindings[4], (TabLayout) bindings[5], (ImageView) bindings[17], (ConstraintLayout) bindings[14], bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
        // All bits are set until invalidateAll, called at the end, narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            // Only clears the flag, because with no expressions there is nothing to write to the
            // views.
            this.mDirtyFlags = 0;
        }
    }
}
