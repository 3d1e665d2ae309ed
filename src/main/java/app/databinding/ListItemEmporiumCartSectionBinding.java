/*
 * Binds a cart section row, a title above a product RecyclerView, into EmporiumCartSectionBinding.
 * mapBindings fills three slots: the root linear layout, kept here as container, then the title
 * and the recycler from viewIdMap. One dirty bit, set by invalidateAll and cleared by
 * executeBindings, is the only state, since no variables or fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class ListItemEmporiumCartSectionBinding extends EmporiumCartSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.list_item_emporium_cart_section_title, 1);
        viewIdMap.put(R.id.list_item_emporium_cart_section_products_recycler, 2);
    }
    /**
     * The row's root, slot 0; this class only clears its tag.
     */
    @NonNull
    private final LinearLayout container;

    /**
     * All bits set at creation, so a pass is pending until executeBindings runs.
     */
    private long dirtyFlags = -1;

    public ListItemEmporiumCartSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ListItemEmporiumCartSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the recycler first and the title second, the reverse of their slot
        // numbers.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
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
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
