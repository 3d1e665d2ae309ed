/*
 * Connects the product-list screen's views to the ListsScreenBinding fields and hands binding work
 * on to one included header binding. The constructor maps eight view slots from the root, passes
 * the typed views and the toolbar binding to the superclass, then registers the header as a
 * contained binding. mDirtyFlags uses bit 0x2 for a full invalidation and bit 0x1 for a header
 * change, and any non-zero value counts as pending. Each pass of executeBindings clears those bits
 * and then runs the header's bindings; invalidateAll and setLifecycleOwner are also passed on to
 * the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class EmporiumSubcategoryProductListBinding extends ListsScreenBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public EmporiumSubcategoryProductListBinding(DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                includes, viewIdsToIndex));
    }

    private EmporiumSubcategoryProductListBinding(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // The 1 tells the superclass there is one observed local field, the header, which
        // onFieldChange receives as localFieldId 0; a missing toolbar view gives a null toolbar
        // binding instead of a failed bind.
        super(bindingComponent, root, 1,
                (AppCompatTextView) bindings[4],
                (LinearLayout) bindings[7],
                (RecyclerView) bindings[6],
                (RecyclerView) bindings[5],
                (HeaderPriceSummaryBinding) bindings[3],
                bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null);
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIdsToIndex;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // View slot 1 hosts an include whose binding is placed in slot 3, which the constructor
        // casts to HeaderPriceSummaryBinding.
        includes.setIncludes(1, new String[]{"layout_emporium_header_and_search"}, new int[]{3}, new int[]{R.layout.layout_emporium_header_and_search});
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.toolbar, 2);
        viewIdsToIndex.put(R.id.activity_emporium_subcategory_product_list_category_text, 4);
        viewIdsToIndex.put(R.id.activity_emporium_subcategory_product_list_subcategories_recycler, 5);
        viewIdsToIndex.put(R.id.activity_emporium_subcategory_product_list_product_recycler, 6);
        viewIdsToIndex.put(R.id.activity_emporium_subcategory_product_list_empty_view, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a header change that arrives during this call sets
        // a new bit rather than being wiped out.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((HeaderPriceSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(HeaderPriceSummaryBinding object, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all fields of the included binding
            case 0: {
                synchronized (this) {
                    // OR keeps a pending full invalidation in place, so for example 2 becomes 3
                    // and both reasons stay recorded until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
