/*
 * Binds the Telepass detail screen to CalendarBinding: the constructor finds the calendar,
 * buttons, text fields, recycler views and containers once. It binds the toolbar and the user-info
 * card through their own bindView methods and attaches one included layout as actionBar. actionBar
 * is the one observed local field, and its notices set bit 0, while invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings forward to it. No variables or
 * expressions are bound, so a pass clears the flags and runs actionBar's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class ActivityTelepassDetailBinding extends CalendarBinding {
    /**
     * Built in its initializer, which runs before the static block below that fills it. Placed the
     * other way round, setIncludes would be called on a null field.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(30);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The include lives inside the view in slot 1 and its binding fills slot 4, so slot 4 has
        // no entry in sViewsWithIds.
        sIncludes.setIncludes(1, new String[]{"layout_time_hours"}, new int[]{4}, new int[]{R.layout.layout_time_hours});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.activity_telepass_detail_card_user_info, 3);
        sViewsWithIds.put(R.id.nested_container, 5);
        sViewsWithIds.put(R.id.activity_telepass_detail_lb_title_1, 6);
        sViewsWithIds.put(R.id.activity_telepass_detail_lb_address, 7);
        sViewsWithIds.put(R.id.telepass_container_cta_phone, 8);
        sViewsWithIds.put(R.id.view_telepass_Call, 9);
        sViewsWithIds.put(R.id.telepass_container_cta_email, 10);
        sViewsWithIds.put(R.id.view_telepass_email, 11);
        sViewsWithIds.put(R.id.detail_view, 12);
        sViewsWithIds.put(R.id.activity_telepass_pv_detail_timetables_container, 13);
        sViewsWithIds.put(R.id.activity_telepass_detail_cta_info, 14);
        sViewsWithIds.put(R.id.activity_telepass_pv_detail_timetables_arrow_cta, 15);
        sViewsWithIds.put(R.id.activity_telepass_detail_card_cta_find_more, 16);
        sViewsWithIds.put(R.id.activity_telepass_detail_card_cta_label_title_1, 17);
        sViewsWithIds.put(R.id.activity_telepass_detail_card_cta_find_more2, 18);
        sViewsWithIds.put(R.id.activity_telepass_detail_card_cta_btn_find_more, 19);
        sViewsWithIds.put(R.id.lb_prenotazione_telepass, 20);
        sViewsWithIds.put(R.id.tv_car_plate, 21);
        sViewsWithIds.put(R.id.activity_telepass_detail_ed_plate_car, 22);
        sViewsWithIds.put(R.id.textView3, 23);
        sViewsWithIds.put(R.id.activity_telepass_detail_services_recycler, 24);
        sViewsWithIds.put(R.id.activity_telepass_detail_lb_data_and_time_title, 25);
        sViewsWithIds.put(R.id.activity_telepass_detail_lb_select_data, 26);
        sViewsWithIds.put(R.id.activity_telepass_detail_activity_telepass_detail_detail_calendarView, 27);
        sViewsWithIds.put(R.id.activity_telepass_detail_pv_detail_hour_slots_recycler, 28);
        sViewsWithIds.put(R.id.activity_telepass_detail_btn_telepass_detail_continue, 29);
    }

    private boolean onChangeViewModel(ListContainerBinding listContainerBinding, int i) {
        // Only fieldId 0 sets bit 0 and returns true, and other ids leave the flags alone. With
        // the flags at 0, a notice with fieldId 0 makes them 1.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // bit 1 marks a full rebind, bit 0 a change of the included layout
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after leaving the lock, since actionBar guards its own flags.
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is actionBar, matching the count of 1 passed to the base constructor.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so actionBar's observers share this binding's lifecycle.
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs actionBar's own pending bindings, since this class has no views to write.
        executeBindingsOn(this.actionBar);
    }

    public ActivityTelepassDetailBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 30: slot 0 is the root, 1 the include's parent, 2 the toolbar, 3 the user-info
        // card, 4 the include, and 5 to 29 the mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    private ActivityTelepassDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 3 and 2 hold plain views and are turned into TelepassUserBinding and
        // LayoutToolbarBinding, or null if absent. Slot 4 already holds a binding and is cast to
        // ListContainerBinding.
        super(dataBindingComponent, view, 1, (CalendarView) bindings[27], (Button) bindings[29], (Button) bindings[19], (CardView) bindings[16], (TextView) bindings[18], (TextView) bindings[17], bindings[3] != null ? TelepassUserBinding.bindView((View) bindings[3]) : null, (AppCompatTextView) bindings[14], (EditText) bindings[22], (TextView) bindings[7], (AppCompatTextView) bindings[25], (TextView) bindings[26], (TextView) bindings[6], (RecyclerView) bindings[28], (RecyclerView) bindings[24], (AppCompatImageView) bindings[15], (LinearLayout) bindings[13], (View) bindings[12], (ListContainerBinding) bindings[4], (TextView) bindings[20], (NestedScrollView) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[1], (TextView) bindings[23], bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null, (TextView) bindings[21], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11]);
        // The int -1 widens to a long with every bit set, and invalidateAll at the end narrows it
        // to 2.
        this.mDirtyFlags = -1;
        setContainedBinding(this.actionBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears footerPanel's tag, as is done for the root.
        this.footerPanel.setTag(null);
        setRootTag(view);
        // Sets the flags to 2, invalidates actionBar and schedules the first pass.
        invalidateAll();
    }
}
