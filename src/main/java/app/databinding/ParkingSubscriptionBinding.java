/*
 * Maps seventeen view slots of the form into FormScreenBinding and manages two included bindings,
 * a parking-zone layout and a subscription-type item, alongside its own dirty flag. The
 * constructor registers both includes as contained bindings. invalidateAll, executeBindings and
 * setLifecycleOwner then pass each call on to both of them, and hasPendingBindings is true while
 * the local flag or either include has work left. No variables or observed fields are declared, so
 * the local flag changes only through invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class ParkingSubscriptionBinding extends FormScreenBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Included binding from slot 4, nested in the view at slot 1.
     */
    private final ParkingZoneBinding mboundView41;
    /**
     * Included binding from slot 5, nested in the view at slot 2, which is held as mboundView3.
     */
    private final ParkingSubscriptionTypeItemBinding mboundView5;
    private long mDirtyFlags = -1L;

    public ParkingSubscriptionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdsToIndex));
    }

    private ParkingSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives eleven views in its own parameter order plus the toolbar
        // binding, which is null when slot 3 holds no view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (Button) bindings[16],
                (LinearLayout) bindings[13], (AppCompatSpinner) bindings[14],
                (AppCompatImageView) bindings[15], (LinearLayout) bindings[6],
                (AppCompatImageView) bindings[10], (TextView) bindings[7],
                (LinearLayout) bindings[8], (MultipleFontTextView) bindings[9],
                (AppCompatImageView) bindings[12],
                bindings[3] != null ? LayoutToolbarBinding.bindView((View) bindings[3]) : null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView41 = (ParkingZoneBinding) bindings[4];
        // Registering it as a contained binding routes the include's rebind requests through this
        // binding, so they run within this binding's pass.
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (ParkingSubscriptionTypeItemBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIdsToIndex;

    static {
        includes = new ViewDataBinding.IncludedLayouts(17);
        // 1 is the view slot that holds the include and 4 is where its binding is placed; the
        // constructor reads slot 4 as ParkingZoneBinding.
        includes.setIncludes(1, new String[]{"layout_parking_zone"}, new int[]{4}, new int[]{R.layout.layout_parking_zone});
        includes.setIncludes(2, new String[]{"list_item_eni_parking_subscription_type"}, new int[]{5}, new int[]{R.layout.list_item_eni_parking_subscription_type});
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.toolbar, 3);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_single_lot_container, 6);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_single_lot_number_big, 7);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_single_lot_number_container, 8);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_single_lot_number_info, 9);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_single_lot_number_arrow, 10);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_car_plate_container, 11);
        viewIdsToIndex.put(R.id.location_box_image, 12);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_order_no_plate_button, 13);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_order_plates_spinner, 14);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_order_spinner_arrow, 15);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_order_buy_button, 16);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Both includes run after the local flag is cleared, in a fixed order: zone first, then
        // subscription type.
        ViewDataBinding.executeBindingsOn(mboundView41);
        ViewDataBinding.executeBindingsOn(mboundView5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating both includes before requestRebind means the coming pass finds all three
        // bindings dirty.
        mboundView41.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the local flag is zero; either include with pending work keeps the
        // whole form pending.
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so it observes under the same lifecycle as this
        // binding.
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
