/*
 * Binds a station detail layout in which three selector rows, an info block, a price text, and
 * reserve and continue buttons sit under a linear root. The public constructor has the runtime
 * gather 27 child views into a 28-slot array by id. The private constructor casts each slot to its
 * view type and passes it to the parent class, keeping only the root. Nothing is bound to
 * variables or observed fields, so the binding cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StationDetailBinding extends ContentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id-to-slot table shared by all instances and filled once in the static block.
     */
    private static final SparseIntArray viewIdsByPosition = new SparseIntArray();

    static {
        // Slots 1 to 10 are the first block, from its layout through the tariff views and the
        // available-pump text; slot 0 stays free for the root layout.
        viewIdsByPosition.put(com.garsalio.enilive.R.id.layout_1, 1);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.position_icon_block, 2);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.header_image, 3);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.position_station_id, 4);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.position_address, 5);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.position_not_here, 6);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.position_selector, 7);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_smartcharge_station_detail_show_tariff_container, 8);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_home_eni_parking_show_tariff_divider, 9);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.available_pump_text, 10);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.layout_2, 11);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.evse_icon_block, 12);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.guideline, 13);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.textView2, 14);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.evse_number, 15);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.evse_selector, 16);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.layout_3, 17);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.connector_icon_block, 18);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.connector_icon, 19);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.guideline_2, 20);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.connector_type, 21);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.connector_selector, 22);
        // Slots 23 to 25 are the info block with its icon and price text; slots 26 and 27 are the
        // two action buttons.
        viewIdsByPosition.put(com.garsalio.enilive.R.id.charge_end_info_layout, 23);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.ic_info, 24);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_smartcharge_price_detail_text, 25);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.reserve_button, 26);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.continue_button, 27);
    }

    @NonNull
    private final LinearLayout rootContainer;
    /**
     * Zero only after executeBindings; read and written under this instance's lock.
     */
    private long dirtyFlags;

    public StationDetailBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 28 slots: the root at 0 plus children 1 to 27; the size must reach the highest slot in
        // the table.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        28,
                        includedLayouts,
                        viewIdsByPosition
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int availablePumpText,
            Object availablePumpNumber,
            int autoplayText
    ) {
        // Ignores its parameters and reports no change, since no observable fields were
        // registered.
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object value
    ) {
        // Returns true for every id and keeps nothing, since executeBindings reads no variable.
        return true;
    }

    private StationDetailBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the parent's parameter order, not slot order: the available-pump text
        // from slot 10 comes first and the textView2 view from slot 14 last. Each cast must match
        // the view type inflated for that id, or a ClassCastException is thrown.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[10],
                (ConstraintLayout) bindings[23],
                (ImageView) bindings[19],
                (LinearLayout) bindings[18],
                (AppCompatImageView) bindings[22],
                (TextView) bindings[21],
                (Button) bindings[27],
                (LinearLayout) bindings[12],
                (TextView) bindings[15],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[9],
                (TextView) bindings[25],
                (LinearLayout) bindings[8],
                (Guideline) bindings[13],
                (Guideline) bindings[20],
                (ImageView) bindings[3],
                (ImageView) bindings[24],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[17],
                (TextView) bindings[5],
                (LinearLayout) bindings[2],
                (TextView) bindings[6],
                (AppCompatImageView) bindings[7],
                (TextView) bindings[4],
                (Button) bindings[26],
                (TextView) bindings[14]
        );
        // Starts with all bits set, so the binding is dirty before the first rebind.
        this.dirtyFlags = -1L;
        this.rootContainer = (LinearLayout) bindings[0];
        // Clears the root layout's tag once the view has been taken from slot 0.
        this.rootContainer.setTag(null);
        // Attaches this binding to the root view so the runtime can find it from that view.
        this.setRootTag(root);
        // Runs last, after every field is assigned, and queues the first rebind.
        this.invalidateAll();
    }
}
