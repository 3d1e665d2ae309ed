/*
 * Binds a vehicle-detail layout that embeds the same pay-deadline card layout twice and has no
 * variables of its own. A 23-slot mapping pulls in plain views by id and the toolbar through
 * LayoutToolbarBinding. The two included layouts come in as ServicePayDeadlineBinding children,
 * registered as contained bindings and observed as local fields 0 and 1. Invalidation, pending
 * checks, binding passes and lifecycle-owner changes are each forwarded to both cards, so the
 * parent counts as clean only when they are too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class VehicleDetailBinding extends AbstractVehicleDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 and 2 are the containers of the two includes of layout_service_pay_deadline,
        // whose bindings land in slots 4 and 5. The size of 23 matches the slot count passed to
        // mapBindings.
        INCLUDED_LAYOUTS =
                new ViewDataBinding.IncludedLayouts(23);
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[] {"layout_service_pay_deadline"},
                new int[] {4}, new int[] {R.layout.layout_service_pay_deadline});
        INCLUDED_LAYOUTS.setIncludes(2,
                new String[] {"layout_service_pay_deadline"},
                new int[] {5}, new int[] {R.layout.layout_service_pay_deadline});
        VIEW_IDS = new SparseIntArray();
        // Slot 3 holds the toolbar view, which the constructor binds separately.
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.activity_vehicle_detail_main_image, 6);
        VIEW_IDS.put(R.id.activity_vehicle_detail_nickname_label, 7);
        VIEW_IDS.put(R.id.activity_vehicle_detail_plate_label, 8);
        VIEW_IDS.put(R.id.activity_vehicle_detail_options_vehicle_icon, 9);
        VIEW_IDS.put(R.id.activity_vehicle_detail_vehicle_details_container, 10);
        VIEW_IDS.put(R.id.activity_vehicle_detail_engine_capacity_label, 11);
        VIEW_IDS.put(R.id.activity_vehicle_detail_power_label, 12);
        VIEW_IDS.put(R.id.activity_vehicle_detail_engine_supply_label, 13);
        VIEW_IDS.put(R.id.activity_vehicle_detail_euro_label, 14);
        VIEW_IDS.put(R.id.activity_vehicle_detail_novice_drivers_label, 15);
        VIEW_IDS.put(R.id.activity_vehicle_detail_payment_container, 16);
        VIEW_IDS.put(R.id.activity_vehicle_detail_payment_container_info_text, 17);
        VIEW_IDS.put(R.id.activity_vehicle_detail_no_deadlines_container, 18);
        VIEW_IDS.put(R.id.activity_vehicle_detail_deadlines_container, 19);
        VIEW_IDS.put(R.id.activity_vehicle_detail_history_card_container, 20);
        VIEW_IDS.put(R.id.activity_vehicle_detail_available_services_container, 21);
        VIEW_IDS.put(R.id.activity_vehicle_detail_available_services_recycler, 22);
    }

    @NonNull
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public VehicleDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private VehicleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, matching the two cases in onFieldChange.
        // Arguments are positional, and slots 4 and 5 share the ServicePayDeadlineBinding type, so
        // swapping them would compile but cross the wiring. An empty slot 3 yields a null toolbar
        // binding.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[21]
                , (RecyclerView) bindings[22]
                , (ServicePayDeadlineBinding) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[19]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (CardView) bindings[20]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (RelativeLayout) bindings[18]
                , (AppCompatTextView) bindings[15]
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[12]
                , (ServicePayDeadlineBinding) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[10]
                , null != bindings[3] ? LayoutToolbarBinding.bindView((View) bindings[3]) : null
        );
        // Registers each included card as a contained binding of this one, and clears the tag of
        // each card's container view in between.
        this.setContainedBinding(this.stampCard);
        this.stampNotice.setTag(null);
        this.setContainedBinding(this.inspectionCard);
        this.inspectionNotice.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        // Called last, so the cards are invalidated only after every field, including root, has
        // been assigned.
        this.invalidateAll();

    }

    /**
     * Clears only this binding's flags, then runs each card's own pending bindings. The parent has
     * no expressions, so all view work happens in the children.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.stampCard);
        executeBindingsOn(this.inspectionCard);
    }

    /**
     * Even when the parent's own flags are clear, this reports pending work while either card has
     * any, checking stampCard first and then inspectionCard.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.stampCard.hasPendingBindings()) {
            return true;
        }
        if (this.inspectionCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4 for this binding and invalidates both cards before a single rebind request, so a
     * full refresh also reaches the included layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.stampCard.invalidateAll();
        this.inspectionCard.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local fields 0 and 1 are the two included cards, each mapped to its own dirty bit, 0x1 or
     * 0x2. Any other local field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onServiceDeadlineChanged((ServicePayDeadlineBinding) object, fieldId);
            case 1 :
                return onSecondDeadlineChanged((ServicePayDeadlineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id from the card is reported
     * as unhandled.
     */
    private boolean onServiceDeadlineChanged(ServicePayDeadlineBinding ServiceDeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onServiceDeadlineChanged for the second card, using bit 0x2.
     */
    private boolean onSecondDeadlineChanged(ServicePayDeadlineBinding SecondDeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true for every variable id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner down to both cards so they share this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stampCard.setLifecycleOwner(lifecycleOwner);
        this.inspectionCard.setLifecycleOwner(lifecycleOwner);
    }

}
