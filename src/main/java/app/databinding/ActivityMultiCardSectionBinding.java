/*
 * Turns an inflated multi-card screen into a binding object. The static id table tells mapBindings
 * which view lands in which slot of a 39-entry array, with the root at slot 0. The private
 * constructor casts slots 1 to 38 and hands them to ContentPanelBinding, wrapping the toolbar view
 * in LayoutToolbarBinding. No variables or observed fields exist, so the dirty flag only records
 * whether a pass is pending: invalidateAll sets it, executeBindings clears it, and no view is
 * changed in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityMultiCardSectionBinding extends ContentPanelBinding {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Keyed by view id and valued by array slot. Each slot must be unique and below the 39 given
     * to mapBindings, or the constructor's positional casts read the wrong view.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, the one mapped view not handed to the superclass.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-work bits, read and written only under this object's lock: -1 while constructing, 1
     * after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar's slot holds a plain view, which the constructor wraps with
        // LayoutToolbarBinding.bindView instead of casting it.
        sViewsWithIds.put(com.garsalio.enilive.R.id.toolbar, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_ui_container, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_title, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_list_carousel, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_list_carousel_navigation_view, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_list_carousel_arrow_left_indicator, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_list_carousel_indicators_layout, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_list_carousel_arrow_right_indicator, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_add_card_container, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_add_card_button, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_block_and_generate_cta_container, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_block_card_cta_container, 12);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_generate_pin_cta_container, 13);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_day_availability_info_container, 14);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_residual_daily_availability_label, 15);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_residual_daily_availability_amount, 16);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_daily_availability_progress, 17);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_daily_limit_text, 18);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_monthly_availability_info_container, 19);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_monthly_availability_label, 20);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_monthly_availability_amount, 21);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_monthly_availability_progress, 22);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_monthly_limit_text, 23);
        sViewsWithIds.put(com.garsalio.enilive.R.id.barrier_above_logout, 24);
        sViewsWithIds.put(com.garsalio.enilive.R.id.spacer_above_logout, 25);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_logout_cta, 26);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_no_card_tv, 27);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_main_container, 28);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_info_image, 29);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_info_text, 30);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_complaint_container, 31);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_complaint_container_title, 32);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_complaint_detail_container, 33);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_complaint_detail_icon, 34);
        // Entering this before slot 35 is harmless, because mapBindings places a view by its slot
        // value, not by insertion order.
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_complaint_detail_subtitle, 36);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_complaint_detail_title, 35);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_complaint_detail_button, 37);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_multicard_section_main_blocked_card_attach_info_text, 38);
    }

    /**
     * mapBindings walks view0 once and returns the 39-element array that the private constructor
     * consumes.
     */
    public ActivityMultiCardSectionBinding(DataBindingComponent dataBindingComponent, @NonNull View view0) {
        this(dataBindingComponent, view0, mapBindings(dataBindingComponent, view0, 39, sIncludes, sViewsWithIds));
    }

    private ActivityMultiCardSectionBinding(DataBindingComponent dataBindingComponent, View view0, Object[] objArray) {
        // Casts are positional: for example, slot 10 must be the add-card Button and slot 24 the
        // Barrier, and a mismatch throws ClassCastException here. The toolbar argument is null
        // when slot 1 is empty, that is, when no view carries that id.
        super(dataBindingComponent, view0, 0, (Button) objArray[10], (LinearLayout) objArray[9], (ConstraintLayout) objArray[11], (LinearLayout) objArray[12], (AppCompatTextView) objArray[38], (LinearLayout) objArray[31], (AppCompatTextView) objArray[32], (Button) objArray[37], (LinearLayout) objArray[33], (AppCompatImageView) objArray[34], (AppCompatTextView) objArray[36], (AppCompatTextView) objArray[35], (AppCompatImageView) objArray[29], (AppCompatTextView) objArray[30], (ConstraintLayout) objArray[28], (ProgressBar) objArray[17], (AppCompatTextView) objArray[18], (ConstraintLayout) objArray[14], (LinearLayout) objArray[13], (RecyclerView) objArray[4], (AppCompatImageView) objArray[6], (AppCompatImageView) objArray[8], (LinearLayout) objArray[7], (LinearLayout) objArray[5], (AppCompatTextView) objArray[26], (AppCompatTextView) objArray[21], (ConstraintLayout) objArray[19], (AppCompatTextView) objArray[20], (ProgressBar) objArray[22], (AppCompatTextView) objArray[23], (AppCompatTextView) objArray[27], (AppCompatTextView) objArray[16], (AppCompatTextView) objArray[15], (AppCompatTextView) objArray[3], (ConstraintLayout) objArray[2], (Barrier) objArray[24], (View) objArray[25], objArray[1] != null ? LayoutToolbarBinding.bindView((View) objArray[1]) : null);
        // Every bit stays dirty until invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArray[0];
        // Clears the tag that mapBindings read. setRootTag then stores this binding on view0 so it
        // can be fetched from the view.
        this.mboundView0.setTag(null);
        setRootTag(view0);
        // Queues the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag under the lock before requestRebind queues executeBindings;
        // repeated calls just rewrite 1.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the -1 set during construction, counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // With no layout variables, any id is accepted and obj is discarded; true is returned in
        // every case.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so no change notification ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole pass, since there is no expression to write into a view.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
