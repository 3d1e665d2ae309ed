/*
 * Maps the transaction detail row's six views into ItemDualTextBinding's fields and tracks a
 * single pending-rebind bit. mapBindings fills seven slots: 0 for the root LinearLayout and 1 to 6
 * for the ids in viewIdMap. The constructor hands slots 1 to 6 to the superclass and keeps the
 * root in its own field. With no variables, executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LayoutTransactionDetailBinding extends ItemDualTextBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layout_transaction_detail_paypoint_number, 1);
        viewIdMap.put(R.id.layout_transaction_detail_parking_icon, 2);
        viewIdMap.put(R.id.layout_transaction_detail_euro_icon, 3);
        viewIdMap.put(R.id.layout_transaction_detail_amount, 4);
        viewIdMap.put(R.id.layout_transaction_detail_detail_info, 5);
        viewIdMap.put(R.id.layout_transaction_detail_show_detail, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public LayoutTransactionDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private LayoutTransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. The amount (slot 4) and detail info (slot 5)
        // come first, then the euro icon (3), parking icon (2), paypoint number (1) and
        // show-detail icon (6). Three TextViews and three AppCompatImageViews are involved, so a
        // swap within one type still compiles.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag so setRootTag can attach this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
