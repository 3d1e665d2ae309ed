/*
 * Binds a layout whose only mapped view is its root text view, which becomes the parent's
 * footerText field. With no ids to look up, viewIdMap is null and the array has one slot. A dirty
 * flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextItemBinding extends RecyclerFooterBinding {

    // included
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // views
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    public SingleTextItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private SingleTextItemBinding(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // The cast requires the layout root to be an AppCompatTextView.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[0]
        );
        // Clears the root's lookup tag through footerText before setRootTag stores this binding.
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // Returns true for every id without keeping the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags ends the pending state that invalidateAll started.
            this.dirtyFlags = 0;
        }
    }
}
