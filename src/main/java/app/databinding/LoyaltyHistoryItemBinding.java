/*
 * Concrete binding for a loyalty history row with amount, pt, location, date and info texts inside
 * a container, and no binding variables. The public constructor lets mapBindings fill a seven-slot
 * array. The private one casts the slots into the base fields, keeps the linear layout root from
 * slot 0, and calls invalidateAll to schedule a first rebind. Since nothing is bound,
 * executeBindings only resets the pending flag.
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

import me.grantland.widget.AutofitTextView;

public class LoyaltyHistoryItemBinding extends LoyaltyHistoryBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are array slots, not argument order: the date text is slot 5 but is passed
        // third, and the amount view at slot 2 is cast to AutofitTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_loyalty_container, 1);
        sViewsWithIds.put(R.id.list_item_loyalty_history_amount_text, 2);
        sViewsWithIds.put(R.id.list_item_loyalty_history_pt_text, 3);
        sViewsWithIds.put(R.id.list_item_loyalty_history_location_text, 4);
        sViewsWithIds.put(R.id.list_item_loyalty_history_date_text, 5);
        sViewsWithIds.put(R.id.list_item_loyalty_history_info_text, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * A value of -1 marks everything dirty until the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyHistoryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoyaltyHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (AutofitTextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a caller on another thread sees the latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
