/*
 * Binds the parking reservation screen: twenty-one views found by id, among them the toolbar,
 * scroll view, address and car and tariff details, countdown progress and texts, info text and a
 * row of three buttons, are handed to AbstractParkingReservationActivityBinding. No variables or
 * expressions are declared, so invalidateAll sets one dirty bit and a binding pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

public class ParkingReservationActivityBinding extends AbstractParkingReservationActivityBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Slots 1 to 21 are filled by id; slot 0 is the RelativeLayout root.
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.toolbar, 1);
        ids.put(R.id.activity_eni_parking_reservation_scroll_view, 2);
        ids.put(R.id.activity_eni_parking_reservation_address_title, 3);
        ids.put(R.id.activity_eni_parking_reservation_address, 4);
        ids.put(R.id.activity_eni_parking_reservation_navigator_text, 5);
        ids.put(R.id.activity_eni_parking_reservation_single_lot_info_container, 6);
        ids.put(R.id.activity_eni_parking_reservation_single_lot_number, 7);
        ids.put(R.id.activity_eni_parking_reservation_car_detail_title, 8);
        ids.put(R.id.activity_eni_parking_reservation_car_detail, 9);
        ids.put(R.id.activity_eni_parking_reservation_car_detail_divider, 10);
        ids.put(R.id.activity_eni_parking_reservation_tariff_title, 11);
        ids.put(R.id.activity_eni_parking_reservation_tariff_detail, 12);
        ids.put(R.id.activity_eni_parking_reservation_counter_container, 13);
        ids.put(R.id.activity_eni_parking_reservation_counter_progress, 14);
        ids.put(R.id.activity_eni_parking_reservation_counter_time, 15);
        ids.put(R.id.activity_eni_parking_reservation_counter_text, 16);
        ids.put(R.id.activity_eni_parking_reservation_info_text, 17);
        ids.put(R.id.activity_eni_parking_reservation_button_container, 18);
        ids.put(R.id.activity_eni_parking_reservation_stop_parking_button, 19);
        ids.put(R.id.activity_eni_parking_reservation_cancel_button, 20);
        ids.put(R.id.activity_eni_parking_reservation_open_button, 21);
        viewIds = ids;
    }

    public ParkingReservationActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 22 covers slots 0 through 21, the indexes the private constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass, because invalidateAll sets bit
            // 1.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // No observable fields are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Returns true for any id without storing the value.
        return true;
    }

    private ParkingReservationActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: address (4) before its
        // title (3), then button container (18), cancel button (20), car detail views (9, 10, 8),
        // counter views (13 to 16), and so on up to the stop-parking button (19) and the tariff
        // views (12, 11); the toolbar in slot 1 is wrapped only when its view was found, otherwise
        // null is passed.
        super(bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (LinearLayout) bindings[18],
                (Button) bindings[20],
                (AppCompatTextView) bindings[9],
                (AppCompatImageView) bindings[10],
                (AppCompatTextView) bindings[8],
                (LinearLayout) bindings[13],
                (ProgressBar) bindings[14],
                (AutofitTextView) bindings[16],
                (AutofitTextView) bindings[15],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[5],
                (Button) bindings[21],
                (ScrollView) bindings[2],
                (LinearLayout) bindings[6],
                (AppCompatTextView) bindings[7],
                (Button) bindings[19],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[11],
                Objects.nonNull(bindings[1]) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
        // The root is slot 0; clearing its tag and then calling setRootTag attach this binding to
        // the root view before the first invalidateAll.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
