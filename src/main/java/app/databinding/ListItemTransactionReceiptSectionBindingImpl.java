/*
 * Binds a transaction receipt section by finding a separator image, a section image, a title and a
 * LinearListView by id under a LinearLayout root. These views are passed to
 * ListItemTransactionReceiptSectionBinding, while the root itself is kept in a private field here.
 * No data is bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.linearlistview.LinearListView;

public class ListItemTransactionReceiptSectionBindingImpl extends ListItemTransactionReceiptSectionBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The ids map to slots 1 to 4; the size 5 given to mapBindings adds slot 0 for the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so the binding counts as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    /**
     * Holds slot 0, because the superclass constructor takes no root argument.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.list_item_transaction_receipt_separator, 1);
        viewIdMap.put(R.id.list_item_transaction_receipt_section_image, 2);
        viewIdMap.put(R.id.list_item_transaction_receipt_section_title, 3);
        viewIdMap.put(R.id.list_item_transaction_receipt_section_list, 4);
    }

    public ListItemTransactionReceiptSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ListItemTransactionReceiptSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: section image (slot 2), list (slot 4),
        // title (slot 3), separator (slot 1). Swapping the two ImageViews would still compile but
        // put each image in the other's field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearListView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after every field is set.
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
