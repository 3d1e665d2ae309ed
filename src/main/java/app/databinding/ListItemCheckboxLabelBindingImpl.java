/*
 * Binds a list row holding a checkbox and a text label inside a LinearLayout root, which the
 * superclass exposes as its container. The constructor resolves the views once and marks the
 * binding dirty. Each binding pass only clears that flag, because the row has no variables or
 * observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemCheckboxLabelBindingImpl extends CheckboxLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox takes slot 1 and the label slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.list_item_checkbox, 1);
        sViewsWithIds.put(R.id.list_item_label, 2);
    }

    /**
     * Nonzero while a rebind is pending, reset to 0 by executeBindings.
     */
    private long dirtyFlags = -1L;

    public ListItemCheckboxLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemCheckboxLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is cast to LinearLayout and passed as the container, between the
        // checkbox and the label.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatCheckBox) bindings[1], (android.widget.LinearLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        // Clears the mapping tag now that the root is resolved.
        this.container.setTag(null);

        // Lets the binding be retrieved from the root view.
        setRootTag(root);
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules the pass that will clear the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object value, int bindingIndex) {
        return false;
    }

}
