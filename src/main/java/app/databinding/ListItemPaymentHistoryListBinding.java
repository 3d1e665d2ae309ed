/*
 * Binds one row of the payment history list. mapBindings fills a seven-slot array from the row's
 * views, and the private constructor hands slots 0 to 6 to PaymentHistoryItemBinding in that base
 * class's argument order. With no variables or expressions, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemPaymentHistoryListBinding extends  PaymentHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;


    public ListItemPaymentHistoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slot 0 for the root card plus slots 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemPaymentHistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The amount text id maps to 4, so bindings[4] is the first view argument, while the image
        // at slot 1 goes fourth as AppCompatImageView. A cast that does not match the real view
        // type throws ClassCastException here.
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (CardView) bindings[0],
                (TextView) bindings[2],
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[3]);
        // After mapping, the root card's tag is cleared and the binding is then stored on the root
        // view.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 keeps hasPendingBindings true until executeBindings resets the flag to
            // 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    static {
        sIncludes = null;
        // Indices 1 to 6 here must line up with the casts in the private constructor, such as the
        // status container at 5 cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_payment_history_list_image, 1);
        sViewsWithIds.put(R.id.list_item_payment_history_list_date_text, 2);
        sViewsWithIds.put(R.id.list_item_payment_history_list_type_text, 3);
        sViewsWithIds.put(R.id.list_item_payment_history_list_amount_text, 4);
        sViewsWithIds.put(R.id.list_item_payment_history_list_status_container, 5);
        sViewsWithIds.put(R.id.list_item_payment_history_list_status_text, 6);
    }

}
