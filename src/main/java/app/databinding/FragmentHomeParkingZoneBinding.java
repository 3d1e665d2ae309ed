/*
 * Binds a pull-to-refresh screen built from one included parking-zone layout and nineteen
 * id-mapped views. Mapping fills 22 slots. Slot 0 is the root, slot 1 is a LinearLayout that holds
 * the include, slot 2 is the include's binding, and slots 3 to 21 are found by id. The private
 * constructor passes twenty slots to the base class in its own parameter order, keeps slots 1 and
 * 2, and registers the include as contained. invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner all also act on parkingZoneBinding. With no observed local fields, a
 * change inside the include never marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentHomeParkingZoneBinding extends AbstractFragmentHomeParkingZoneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to all 22 slots. Slot 1 is the parent of the layout_parking_zone include, whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_parking_zone"},
            new int[] {2},
            new int[] {R.layout.layout_parking_zone});
        // The ids fill slots 3 to 21. Slots 0 to 2 are taken by the root, the include parent and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_parking_zone_show_tariff_arrow, 3);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_show_tariff_divider, 4);
        sViewsWithIds.put(R.id.location_box_image, 5);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_no_plate_button, 6);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_spinner, 7);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_spinner_arrow, 8);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_new_parking_layout, 9);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_stall_code_layout, 10);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_stall_code_text, 11);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_new_parking_text, 12);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_new_parking_cancel, 13);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_end_date, 14);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_end_day, 15);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_end_time, 16);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_continue_button, 17);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_parking_in_progress_layout, 18);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_in_progress_text, 19);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_end_parking_button, 20);
        sViewsWithIds.put(R.id.fragment_home_parking_zone_extend_parking_button, 21);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows the flags to the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout tariffLayout;
    /**
     * Binding of the included layout, taken from slot 2. This class invalidates it, checks it for
     * pending work, executes it and passes the lifecycle owner to it.
     */
    private final ParkingZoneBinding parkingZoneBinding;

    public FragmentHomeParkingZoneBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 matches the IncludedLayouts size and exceeds the highest id slot, which is
        // 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeParkingZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count 0 means nothing is observed. The slots follow the base parameters: slot
        // 17 (the continue button id) comes first, slot 0 (the root, a SwipeRefreshLayout) is
        // second to last, and slot 5 is last. Slots 1 and 2 are not passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        // refreshLayout is a field assigned by the base class. Like tariffLayout below, its
        // mapping tag is cleared.
        this.refreshLayout.setTag(null);
        this.tariffLayout = (android.widget.LinearLayout) bindings[1];
        this.tariffLayout.setTag(null);
        this.parkingZoneBinding = (app.databinding.ParkingZoneBinding) bindings[2];
        // Registers the included binding as contained in this one.
        setContainedBinding(this.parkingZoneBinding);
        setRootTag(root);
        // Runs after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the include as well means one full rebind covers both layouts.
        parkingZoneBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's flag is 0.
        if (parkingZoneBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call the include would not receive the owner given to this binding.
        parkingZoneBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag first, then runs the include's bindings immediately.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(parkingZoneBinding);
    }
}
