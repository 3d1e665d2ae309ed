/*
 * Binds a LinearLayout row holding a title TextView and a divider View. The two children are found
 * by resource id and the root is slot 0, and all three go to LeftTitleDividerBinding in the order
 * divider, title, container. Nothing is observed: invalidateAll raises one dirty bit and requests
 * a rebind, and executeBindings answers by clearing the bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DocumentHistoryItemBinding extends LeftTitleDividerBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Three slots: 0 is the root container, 1 the title and 2 the divider, which the
        // constructor casts in reverse order.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.list_item_document_history_title, 1);
        viewIds.put(R.id.list_item_document_history_divider, 2);
    }
    /**
     * -1 until invalidateAll runs; any nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;

    public DocumentHistoryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private DocumentHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
        );
        // Clears the root's layout tag before setRootTag stores this binding on root for later
        // lookup.
        this.container.setTag(null);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets the flags to zero.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
