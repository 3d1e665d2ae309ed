/*
 * Binds a label and value layout by finding the root LinearLayout and two TextViews by id and
 * passing them to the ListItemLabelValueHorizontalBinding constructor. Nothing is bound to data,
 * so the binding only tracks a dirty flag that the constructor sets and executeBindings clears.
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

public class LabelValueItemBinding extends ListItemLabelValueHorizontalBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 and 2 hold the label and value views; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so the binding counts as pending before invalidateAll runs; 0 means bound.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.list_item_label_value_label, 1);
        viewIdMap.put(R.id.list_item_label_value_value, 2);
    }

    public LabelValueItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers slot 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private LabelValueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the container argument, so the root must be a LinearLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        // container is the root view; its tag is cleared after mapping.
        container.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, marking the binding dirty and scheduling executeBindings.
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
            this.dirtyFlags = 0;
        }
    }
}
