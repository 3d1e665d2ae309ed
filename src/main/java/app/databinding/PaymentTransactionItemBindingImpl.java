/*
 * Builds the binding for one list item layout. The constructor maps the inflated view tree into an
 * indexed array, hands ten views to the superclass and keeps the root LinearLayout. Its dirty flag
 * is raised at construction and by invalidateAll, reported by hasPendingBindings, and cleared by
 * executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PaymentTransactionItemBindingImpl extends PaymentMethodTransactionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root takes slot 0, so the ids use
     * slots 1 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_item_container, 1);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_item_image, 2);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_item_brand, 3);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_item_identifier, 4);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_item_check, 5);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_voucher_list_container, 6);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_use_voucher_checkbox, 7);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_bottom_info_text_container, 8);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_bottom_info_text, 9);
        sViewsWithIds.put(R.id.list_item_payment_method_transaction_voucher_list_divider, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1L, with all bits set, so hasPendingBindings is true even before the first
     * invalidateAll. invalidateAll narrows it to bit 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public PaymentTransactionItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots: ten mapped ids plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentTransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order, not the slot number, decides which field gets which
        // view: slot 9 goes first and slot 10 last. Each cast throws ClassCastException at
        // construction if the layout holds another widget type at that id. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root. setRootTag then stores this binding on
        // root so it can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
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
