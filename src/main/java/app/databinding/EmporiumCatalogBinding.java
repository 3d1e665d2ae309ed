/*
 * Binds a layout that contains one included search layout and three id-mapped text views. The
 * private constructor passes the included binding and the text views to the base class, registers
 * headerView as a contained binding, and keeps the two outer LinearLayouts. The binding's own
 * dirty bits are combined with the state of headerView. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each also act on headerView. A whole-object change
 * reported for local field 0 sets bit 0x1 here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class EmporiumCatalogBinding extends HeaderPriceSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the six mapped slots. setIncludes(1, ...) marks slot 1 as the parent of the
        // layout_product_search include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_product_search"},
            new int[] {2},
            new int[] {R.layout.layout_product_search});
        // The ids fill slots 3 to 5, because slot 0 is the root and slots 1 and 2 hold the include
        // parent and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_emporium_catalog_withdraw_address_text, 3);
        sViewsWithIds.put(R.id.activity_emporium_pv_detail_name_text, 4);
        sViewsWithIds.put(R.id.activity_emporium_catalog_timeslot_text, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout contentLayout;

    public EmporiumCatalogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmporiumCatalogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count 1 reserves local field 0, which onFieldChange treats as the search
        // binding. The slots are passed in base-parameter order: 2, 5, 3, 4.
        super(bindingComponent, root, 1
            , (app.databinding.ProductSearchBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Registers headerView as a binding contained in this one.
        setContainedBinding(this.headerView);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding's own state, separate from bit 0x1, which
                // onChangeSearch sets. headerView is invalidated as well, so both layouts rebind.
                mDirtyFlags = 0x2L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are 0, pending work in the include makes the whole
        // binding pending.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id returns false, which schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((app.databinding.ProductSearchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is acted on. It ORs 0x1 into the flags and returns true so a rebind follows.
     * Other ids return false and leave the flags untouched.
     */
    private boolean onChangeSearch(app.databinding.ProductSearchBinding searchBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the include runs, so a change reported while it runs sets a
        // fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now rather than waiting for its own scheduled pass.
        ViewDataBinding.executeBindingsOn(headerView);
    }
}
