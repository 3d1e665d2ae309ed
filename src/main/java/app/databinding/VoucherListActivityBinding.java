/*
 * Binds a voucher list screen whose root is a LinearLayout. It finds ten views by id: a toolbar, a
 * tab indicator, a card with title and subtitle, a use button with its image and text, an add
 * button and a ViewPager2. These are passed to AbstractVoucherListActivityBinding. The public
 * constructor scans the root once with mapBindings into an eleven-slot array, and the private
 * constructor casts each slot to its view type. No variables are bound, so dirtyFlags only records
 * requested rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garsalio.enilive.R;
import com.google.android.material.tabs.TabLayout;

public class VoucherListActivityBinding extends AbstractVoucherListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots run from 1 to 10. mapBindings is called with 11 so that slot 10 fits, and slot 0
        // holds the root.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.activity_voucher_paginator_indicator, 2);
        viewIds.put(R.id.activity_voucher_list_buttons_card_container, 3);
        viewIds.put(R.id.activity_voucher_list_buttons_card_title, 4);
        viewIds.put(R.id.activity_voucher_list_buttons_card_subtitle, 5);
        viewIds.put(R.id.activity_voucher_list_use_button, 6);
        viewIds.put(R.id.activity_voucher_list_use_button_image, 7);
        viewIds.put(R.id.activity_voucher_list_use_button_text, 8);
        viewIds.put(R.id.activity_voucher_list_add_button, 9);
        viewIds.put(R.id.activity_voucher_paginator_viewpager, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public VoucherListActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                includedLayouts, viewIds));
    }

    private VoucherListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: add button (9), card container (3),
        // subtitle (5), title (4), use button (6), its image (7) and text (8), tabs (2), pager
        // (10). The toolbar comes last and is null when slot 1 is empty.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (CardView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (LinearLayout) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (TabLayout) bindings[2], (ViewPager2) bindings[10], (bindings[1] != null) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, as no variable or observed field needs its own bit.
            dirtyFlags = 1l;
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
        return true;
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
