/*
 * Binds the payment stamp header layout, which has five detail info blocks and amount rows, to
 * twenty-eight typed views in the parent, and declares no data variables. mapBindings fills a
 * twenty-eight-slot array: slots 1 to 27 come from the id table, and slot 0 is cast to
 * LinearLayout. The private constructor passes all of them to the parent, clears the tag of
 * rootLayout, attaches the binding to the root and invalidates. The synchronized flag methods
 * share mDirtyFlags, which after construction is only ever set to 1 or 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPaymentStampHeaderBinding extends PaymentStampHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public LayoutPaymentStampHeaderBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 28 is the twenty-seven ids in sViewsWithIds plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, LayoutPaymentStampHeaderBinding.INCLUDES, LayoutPaymentStampHeaderBinding.sViewsWithIds));
    }

    private LayoutPaymentStampHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Arguments follow the parent's field order. The bottom detail container in slot 21 opens
        // the list, slot 0 is fourth as a LinearLayout, and the total amount text in slot 27 and
        // its container in slot 26 close it. Each info block is passed as container, subtitle,
        // title, so the first block is passed as slots 6, 8, 7. The fifth block, in slots 18 to
        // 20, comes before the first.
        super(bindingComponent, root, 0, (LinearLayout)array[21], (LinearLayout)array[24], (AppCompatTextView)array[25], (LinearLayout)array[0], (AppCompatImageView)array[4], (LinearLayout)array[3], (LinearLayout)array[5], (LinearLayout)array[18], (TextView)array[20], (TextView)array[19], (LinearLayout)array[6], (TextView)array[8], (TextView)array[7], (LinearLayout)array[15], (TextView)array[17], (TextView)array[16], (LinearLayout)array[9], (TextView)array[11], (TextView)array[10], (LinearLayout)array[12], (TextView)array[14], (TextView)array[13], (AppCompatTextView)array[23], (AppCompatTextView)array[22], (TextView)array[2], (TextView)array[1], (AppCompatTextView)array[27], (LinearLayout)array[26]);
        // -1 sets every bit; invalidateAll right after narrows the value to 1.
        this.mDirtyFlags = -1L;
        // rootLayout is a parent field; its tag is cleared before setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returns false for every field id, since there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags to 0 is all a rebind does here, so no view content changes through
        // this binding.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // requestRebind runs after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any id; the value is dropped.
        boolean b = true;
        return b;
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_title, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_subtitle_text, 2);
        // Each info block uses three consecutive slots in the order container, title, subtitle,
        // from slot 6 for the first block to slot 18 for the fifth.
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_accordion_row, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_accordion_image, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_container, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_first_info_container, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_first_info_title, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_first_info_subtitle, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_second_info_container, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_second_info_title, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_second_info_subtitle, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_third_info_container, 12);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_third_info_title, 13);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_third_info_subtitle, 14);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_fourth_info_container, 15);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_fourth_info_title, 16);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_fourth_info_subtitle, 17);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_fifth_info_container, 18);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_fifth_info_title, 19);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_detail_fifth_info_subtitle, 20);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_bottom_detail_container, 21);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_reason_title, 22);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_duty_stamp_amount_text, 23);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_commission_amount_container, 24);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_commission_amount_text, 25);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_total_container, 26);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_payment_stamp_header_total_amount_text, 27);
    }
}
