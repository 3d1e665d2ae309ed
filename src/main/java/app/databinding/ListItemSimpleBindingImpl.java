/*
 * Binds the simple list item layout by passing the root LinearLayout and the one TextView found by
 * list_item_simple_text to ListItemSimpleBinding. With no bound data, the binding only keeps a
 * dirty flag that is set on construction and cleared when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemSimpleBindingImpl extends ListItemSimpleBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only slot 1 is mapped by id; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.list_item_simple_text, 1);
    }

    public ListItemSimpleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 holds the root plus the one text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private ListItemSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]);
        // container is slot 0, the root; its tag is cleared after mapping.
        this.container.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings once all fields are set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every call reports success whatever the id.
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
            // Clears the flag under the same lock that invalidateAll writes it under.
            this.dirtyFlags = 0;
        }
    }
}
