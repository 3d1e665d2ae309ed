/*
 * Binds the payment-confirmation screen: a RelativeLayout root with an included toolbar, rows for
 * the selected payment and billing methods, a voucher checkbox, info texts, a confirm button and a
 * WebView. mapBindings fills 25 slots; slot 0 stays private as rootLayout, and slots 1 to 24 go to
 * TransactionDetailBinding in that class's parameter order. The dirty flag is the only state: it
 * is set on construction, reported by hasPendingBindings and cleared by executeBindings, which
 * sets no view property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class TransactionConfirmPaymentBinding extends TransactionDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot is also its index into the array mapBindings returns. Slot 0, the root, is
     * not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_top_info_text, 2);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_method_info_container, 3);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_payment_method_image, 4);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_payment_method_container, 5);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_payment_method_brand, 6);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_payment_method_pan, 7);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_payment_method_arrow, 8);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_voucher_container, 9);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_use_voucher_checkbox, 10);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_billing_info_container, 11);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_billing_method_image_container, 12);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_billing_method_image, 13);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_billing_method_container, 14);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_billing_method_text, 15);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_billing_method_owner, 16);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_selected_billing_method_arrow, 17);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_billing_info_text_container, 18);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_billing_info_text, 19);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_bottom_info_container, 20);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_bottom_info_text, 21);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_buttons_container, 22);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_yellow_button, 23);
        sViewsWithIds.put(R.id.activity_transaction_confirm_payment_psd2_webview, 24);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * -1 marks the binding as pending until the constructor's invalidateAll narrows it to 1.
     */
    private  long dirtyFlags = -1L;

    public TransactionConfirmPaymentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot, 24, plus one, so any new id slot must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private TransactionConfirmPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not numerically: 11, 19, 18, 20,
        // 21, 22, 3, 24, 17, 14, 13, 12, 16, 15, 8, 6, 5, 4, 7, 2, 10, 9, 23, and last the toolbar
        // from slot 1. The toolbar is wrapped by LayoutToolbarBinding.bindView, or passed as null
        // when absent. Several neighbours share a type, such as the LinearLayouts, so a misplaced
        // slot compiles and binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.webkit.WebView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[23]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the view has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, since requestRebind queues the first executeBindings.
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
            // Checked under the lock that invalidateAll and executeBindings also hold, so the
            // 64-bit read is consistent.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Reports any variableId as set and keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is registered, so no change ever arrives
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero means the binding is up to date until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
