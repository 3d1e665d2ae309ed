/*
 * Concrete binding for a layout of 15 slots, one of which holds an included layout with its own
 * ParkingZoneBinding. mapBindings uses the include table and the id table to fill the slot array;
 * the constructor passes most slots to TariffListBinding, keeps the inner container and the nested
 * binding, and registers the nested one as contained. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each deal with this binding first and then with the
 * included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.TariffCardView;

public class HomeParkingBinding extends TariffListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseIds;

    static {
        // The table has one entry per slot, 15 in all; slot 1 includes layout_parking_zone, and
        // that layout's binding is placed in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(1, new String[]{"layout_parking_zone"}, new int[]{2}, new int[]{R.layout.layout_parking_zone});

        sparseIds = new SparseIntArray();
        // Ids map to slots 3 to 14; slots 0, 1 and 2 (the root, the view holding the include, and
        // the include's binding) are found without an id entry.
        sparseIds.put(R.id.fragment_home_eni_parking_show_tariff_arrow, 3);
        sparseIds.put(R.id.fragment_home_eni_parking_show_tariff_divider, 4);
        sparseIds.put(R.id.fragment_home_eni_parking_plate_container, 5);
        sparseIds.put(R.id.location_box_image, 6);
        sparseIds.put(R.id.fragment_home_eni_parking_no_plate_button, 7);
        sparseIds.put(R.id.fragment_home_eni_parking_plates_spinner, 8);
        sparseIds.put(R.id.fragment_home_eni_parking_spinner_arrow, 9);
        sparseIds.put(R.id.fragment_home_eni_parking_tariff_container, 10);
        sparseIds.put(R.id.fragment_home_eni_parking_tariff_alminuto, 11);
        sparseIds.put(R.id.fragment_home_eni_parking_tariff_subscription, 12);
        sparseIds.put(R.id.fragment_home_eni_parking_has_subscription_message_container, 13);
        sparseIds.put(R.id.fragment_home_eni_parking_button, 14);
    }

    @NonNull
    private final LinearLayout parkingContainer;

    /**
     * Binding of the included layout, read from slot 2; every lifecycle method below forwards to
     * it.
     */
    private final ParkingZoneBinding layoutZoneBinding;

    public HomeParkingBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 15 passed here must equal the include table's size and exceed the highest slot, 14.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includedLayouts, sparseIds));
    }

    private HomeParkingBinding(DataBindingComponent bindingComponent, View view, Object[] binds) {
        // Arguments follow TariffListBinding's parameter order: slot 14 first and slot 0, the
        // SwipeRefreshLayout root, ninth; the two TariffCardView slots, 11 and 12, are not next to
        // each other, and swapping them compiles but mixes up the cards.
        super(bindingComponent, view, 0, (Button) binds[14], (LinearLayout) binds[13], (LinearLayout) binds[7], (LinearLayout) binds[5]
                , (AppCompatSpinner) binds[8], (LinearLayout) binds[3], (AppCompatImageView) binds[4]
                , (AppCompatImageView) binds[9], (SwipeRefreshLayout) binds[0], (TariffCardView) binds[11]
                , (LinearLayout) binds[10], (TariffCardView) binds[12], (AppCompatImageView) binds[6]);

        // refreshLayout is the superclass field filled from slot 0; its tag is cleared once the
        // view has been found.
        refreshLayout.setTag(null);

        parkingContainer = (LinearLayout) binds[1];
        parkingContainer.setTag(null);
        layoutZoneBinding = (ParkingZoneBinding) binds[2];
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(layoutZoneBinding);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Starts at -1, but the constructor's invalidateAll resets it to 1 before any bind runs.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The included binding is invalidated as well, so a full invalidate also refreshes the
        // included layout.
        layoutZoneBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work pending in either this binding or the included one counts; the included binding
            // is checked only when this one's flag is clear, outside the lock.
            if (dirtyFlags != 0)
                return true;
        }
            return layoutZoneBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is accepted and its value is discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // After this binding's flag is cleared, executeBindingsOn runs the included binding's
        // pending work within the same pass.
        executeBindingsOn(layoutZoneBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own lifecycle owner, so the owner is passed on explicitly
        // after the superclass stores it.
        layoutZoneBinding.setLifecycleOwner(lifecycleOwner);
    }
}
