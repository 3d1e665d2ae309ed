/*
 * Binds an order header layout and drives one variable, detailsVisible, which shows or hides
 * detailsText and two inner LinearLayouts together. setDetailsVisible, or setVariable with id 1,
 * stores the Boolean, sets dirty bit 0x1, notifies listeners and requests a rebind. invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the flags under the lock. If either bit
 * was set, it unboxes the value, reading null as false, and applies VISIBLE or GONE to all three
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderHeaderBinding extends AltOrderStatusViewModel  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 3 are not listed by id; the root and the views with bound expressions are located
     * by mapBindings through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_title, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_step_view_1, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_step_view_2, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_step_view_3, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_detail_title, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_detail_subtitle, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.ll_activity_alt_order_info_edit, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.alt_order_info_edit_text, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.ll_activity_alt_order_info_not_edit, 12);
        sViewsWithIds.put(com.garsalio.enilive.R.id.alt_order_info_not_edit_text, 13);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_qrcode_container, 14);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_qrcode_image, 15);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_qrcode_code_text, 16);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_products_number_text, 17);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_products_number_arrow_cta, 18);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_products_detail_container, 19);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_products_detail_recycler, 20);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_total_amount_text, 21);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_divider, 22);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_information_container, 23);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_alt_header_order_header_information_text, 24);
    }
    /**
     * Bit 0x1 means detailsVisible changed and 0x2 means invalidateAll ran. Starting at -1 marks
     * the binding as pending from creation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public OrderHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 25 slots: the root at 0, three tagged views at 1 to 3, and the ids above
        // at 4 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrderHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's parameter order, not slot order. For example, slot 11 is passed
        // first and the root, slot 0, third.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.rootContainer.setTag(null);
        this.detailsText.setTag(null);
        // This field holds slot 1, and the next field holds slot 2. executeBindings toggles both
        // along with detailsText.
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings applies visibility even if detailsVisible is never
        // set. With a null value, that first pass hides all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1. Nothing is lost, because executeBindings treats
                // 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the same id setDetailsVisible passes to notifyPropertyChanged. Other ids return
        // false to signal they were not handled. A non-Boolean value for id 1 throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setDetailsVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailsVisible(Boolean detailsVisible) {
        // The value is stored before the flag is raised, so the rebind reads the new value. Null
        // is allowed and later reads as false.
        this.mDetailsVisible = detailsVisible;
        synchronized(this) {
            // OR-ing keeps a pending full invalidation (0x2) alongside this change.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that id 1 changed, separately from the view
        // rebind requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a change that arrives during
            // the rest of this method sets a fresh flag and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailsVisible = false;
        java.lang.Boolean detailsVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxDetailsVisibleViewVISIBLEViewGONE = 0;

        detailsVisible = this.mDetailsVisible;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, setDetailsVisible(null) sets 0x1, 0x1
            // & 0x3 is nonzero, the unboxed value is false, and all three views become GONE.
            androidxDatabindingViewDataBindingSafeUnboxDetailsVisible = androidx.databinding.ViewDataBinding.safeUnbox(detailsVisible);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxDetailsVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // True gives View.VISIBLE. False gives View.GONE, which also removes the views from
            // layout rather than only hiding them.
            androidxDatabindingViewDataBindingSafeUnboxDetailsVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDetailsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are touched only when bit 0x1 or 0x2 was set, so a pass with neither leaves their
        // visibility as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            this.detailsText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsVisibleViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsVisibleViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsVisibleViewVISIBLEViewGONE);
        }
    }
}
