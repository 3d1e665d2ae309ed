/*
 * Maps five view slots (root, toolbar, title, subtitle and a recycler) into TwoListScreenBinding
 * and keeps one dirty flag for rebinding. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero; no variables
 * or observed fields are involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class LoyaltyAllTiersBinding extends TwoListScreenBinding {

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyAllTiersBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdsToIndex));
    }

    private LoyaltyAllTiersBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the recycler at 4
        // first, then the subtitle at 3 and the title at 2; swapping the two text views would
        // still compile but put the title view in the subtitle field.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag once mapBindings has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIdsToIndex;

    static {
        includes = null;
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.toolbar, 1);
        viewIdsToIndex.put(R.id.activity_loyalty_all_tiers_title, 2);
        viewIdsToIndex.put(R.id.activity_loyalty_all_tiers_subtitle, 3);
        viewIdsToIndex.put(R.id.activity_loyalty_all_tiers_recycler_view, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any variable id and keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
