/*
 * Binds a two-text row (a name and a price inside a LinearLayout) that has no variables.
 * mapBindings fills a three-slot array, slots 0–2 go to the superclass, and the binding cycle just
 * sets and clears one dirty-flags word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PricingTableItemBindingImpl extends LinearTextPairBinding {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the LinearLayout, which has no id entry here; the two ids fill slots 1 and 2,
     * giving the array size of 3 below.
     */
    private final static SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.list_item_pricing_table_name, 1);
        idToIndex.put(R.id.list_item_pricing_table_price, 2);
    }

    /**
     * Starts at -1 so the binding reports pending work until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public PricingTableItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3,
                includes, idToIndex));
    }

    private PricingTableItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        super(bindingComponent, root, 0, 
            ((LinearLayout) bindings[0])
              ,
            ((AppCompatTextView) bindings[1])
              ,
            ((AppCompatTextView) bindings[2])
        );
        // container is an inherited field filled by the superclass constructor, so it is usable
        // only after super returns.
        container.setTag(null);
        setRootTag(root);
        // Schedules a pass that zeroes mDirtyFlags; until it runs, hasPendingBindings stays true.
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
