/*
 * Binds a PIN payment layout with a toolbar, info texts, a payment-method list, cash and
 * set-payment buttons, a more-info area, a fragment wrapper and a web view. The id table fixes
 * each view's slot, and the private constructor casts the views in the superclass's parameter
 * order and wraps the toolbar. The root RelativeLayout is the only view kept here. The dirty flag
 * only records whether a pass is pending, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

/**
 * Binds the PIN payment screen. Its thirteen slots, including a WebView at slot 12, are handed to
 * AbstractTransactionPinPaymentBinding.
 */
public class TransactionPinPaymentBinding extends AbstractTransactionPinPaymentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the toolbar view, which the constructor wraps rather than casts.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_transaction_pin_payment_info_layout, 2);
        sViewsWithIds.put(R.id.activity_transaction_pin_payment_additional_info_text, 3);
        sViewsWithIds.put(R.id.activity_transaction_pin_payment_info_text, 4);
        sViewsWithIds.put(R.id.activity_transaction_pin_payment_method_list_container, 5);
        sViewsWithIds.put(R.id.activity_transaction_pin_payment_method_list_list, 6);
        sViewsWithIds.put(R.id.activity_transaction_cash_payment_button, 7);
        sViewsWithIds.put(R.id.activity_transaction_set_payment_button, 8);
        sViewsWithIds.put(R.id.activity_transaction_pin_more_info_container, 9);
        sViewsWithIds.put(R.id.activity_transaction_pin_more_info_text, 10);
        sViewsWithIds.put(R.id.activity_transaction_fragment_wrapper, 11);
        sViewsWithIds.put(R.id.activity_transaction_pin_psd2_webview, 12);
    }

    public TransactionPinPaymentBinding(DataBindingComponent dataBindingComponent, @NonNull View view0) {
        // The array size must stay above 12, the highest slot in the table.
        this(dataBindingComponent, view0, mapBindings(dataBindingComponent, view0, 13, sIncludes, sViewsWithIds));
    }

    private TransactionPinPaymentBinding(DataBindingComponent dataBindingComponent, View view0, Object[] objArray) {
        // Order follows the superclass's parameters: for example, the cash button at slot 7 comes
        // first and the set-payment button at slot 8 comes last before the toolbar, and both are
        // cast only to TextView. The toolbar binding is null when slot 1 is empty.
        super(dataBindingComponent, view0, 0, (TextView) objArray[7], (LinearLayout) objArray[11], (LinearLayout) objArray[9], (AppCompatTextView) objArray[10], (TextView) objArray[3], (LinearLayout) objArray[2], (TextView) objArray[4], (LinearLayout) objArray[5], (RecyclerView) objArray[6], (WebView) objArray[12], (TextView) objArray[8], objArray[1] != null ? LayoutToolbarBinding.bindView((View) objArray[1]) : null);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) objArray[0];
        this.mboundView0.setTag(null);
        setRootTag(view0);
        // Moves the flag from -1 to 1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // There are no layout variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
