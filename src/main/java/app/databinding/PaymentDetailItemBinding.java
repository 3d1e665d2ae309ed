/*
 * Binds a LinearLayout row with three text views (quantity and name, total amount, and unit
 * price), found by resource id and passed to ProductPaymentDetailBinding in slot order 1, 2, 3.
 * The root is kept privately here because the superclass takes only the texts. With no observed
 * fields, invalidateAll and executeBindings just set and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PaymentDetailItemBinding extends ProductPaymentDetailBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Each id maps to the slot the constructor casts, e.g. the unit price text to slot 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.list_item_priduct_payment_detail_product_quantity_and_name, 1);
        viewIds.put(R.id.list_item_priduct_payment_detail_product_total_amount_text, 2);
        viewIds.put(R.id.list_item_priduct_payment_detail_unit_price_text, 3);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public PaymentDetailItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private PaymentDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
        );
        // Slot 0 is the root view; its layout tag is cleared before setRootTag stores this binding
        // on root for later lookup.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
