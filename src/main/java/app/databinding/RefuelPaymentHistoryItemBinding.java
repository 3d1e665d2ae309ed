/*
 * Concrete binding for a refuel payment history row showing amount, pt, station, location and date
 * texts in a container, with no binding variables. The public constructor fills a seven-slot array
 * through mapBindings. The private one casts the slots into the base fields, keeps the linear
 * layout root from slot 0, and calls invalidateAll to mark one pending rebind. executeBindings
 * only clears that mark, so the views keep whatever callers set on them.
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
import com.garsalio.mpay.ui.MoneyTextView;

public class RefuelPaymentHistoryItemBinding extends ListItemPaymentHistoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot order differs from argument order: the pt text at slot 3 is passed first, ahead of
        // the container at slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_refuel_payment_container, 1);
        sViewsWithIds.put(R.id.list_item_refuel_payment_history_amount_text, 2);
        sViewsWithIds.put(R.id.list_item_loyalty_history_pt_text, 3);
        sViewsWithIds.put(R.id.list_item_refuel_payment_history_station_text, 4);
        sViewsWithIds.put(R.id.list_item_refuel_payment_history_location_text, 5);
        sViewsWithIds.put(R.id.list_item_refuel_payment_history_date_text, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;

    public RefuelPaymentHistoryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RefuelPaymentHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
                , (MoneyTextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id yields true and nothing is stored, since the layout has no variables to receive.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero passed as localFieldCount means no observables are registered, so this method
        // has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
