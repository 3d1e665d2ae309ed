/*
 * Binds a transaction detail screen made of nine plain views plus two included layouts, each of
 * which has its own child binding. The binding observes both children as fields 0 and 1 and keeps
 * one dirty bit for each, plus an "everything" bit. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner all forward to both children, so parent and children stay
 * in step. Changes reported by a child reach onFieldChange, set that child's bit and cause a
 * rebind that re-executes both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class FragmentTransactionDetailBindingImpl extends FragmentTransactionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: the root, two containers at 1 and 2, two included bindings at 3 and 4,
        // and nine id-mapped views at 5 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The layout included inside the view at slot 1 becomes the binding stored at slot 3,
        // built from layout_transaction_detail.
        sIncludes.setIncludes(1
                , new String[]{"layout_transaction_detail"}
                , new int[]{3}
                , new int[]{R.layout.layout_transaction_detail});
        // Likewise, the layout included inside the view at slot 2 becomes the binding at slot 4,
        // built from layout_parking_zone.
        sIncludes.setIncludes(2
                , new String[]{"layout_parking_zone"}
                , new int[]{4}
                , new int[]{R.layout.layout_parking_zone});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_eni_charge_detail_container, 5);
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_eni_charge_detail_image, 6);
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_eni_charge_title, 7);
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_eni_charge_address_text, 8);
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_eni_charge_evse_text, 9);
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_eni_charge_plug_text, 10);
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_eni_charge_info_button, 11);
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_pending_payments_container, 12);
        sViewsWithIds.put(R.id.fragment_transaction_detail_layout_pending_payments_amount_text, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0 marks a change in the transaction detail include, bit 1 a change in the parking zone
     * include, and bit 2 (value 4) a full invalidation.
     */
    private long dirtyFlags = -1L;

    public FragmentTransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two child bindings that onFieldChange handles at
        // index 0 and 1. Slots 3 and 4 arrive as binding objects rather than views.
        super(bindingComponent, root, 2, (TextView) bindings[8], (LinearLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[9], (ImageView) bindings[11], (TextView) bindings[10], (TextView) bindings[7], (ParkingZoneBinding) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[13], (LinearLayout) bindings[12], (ItemDualTextBinding) bindings[3], (LinearLayout) bindings[1]);

        // Links the child to this binding so that its rebind requests go through this one. The
        // container tag is then cleared because mapping is done.
        setContainedBinding(this.parkingZoneLayout);
        this.parkingZoneContainer.setTag(null);

        // Same linking for the transaction detail include. Both links must exist before
        // invalidateAll runs below, since that method invalidates the children.
        setContainedBinding(this.transactionDetailLayout);
        this.transactionDetailContainer.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the "everything" bit. Both children are invalidated separately, because
            // this binding's own pass does not refresh their views.
            dirtyFlags = 4L;
        }
        transactionDetailLayout.invalidateAll();
        parkingZoneLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Any pending child work also counts as pending here. For example, flags equal to 0 while
        // the parking zone child is dirty still returns true.
        if (transactionDetailLayout.hasPendingBindings()) {
            return true;
        }
        if (parkingZoneLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute sets a bit again and is not lost.
            this.dirtyFlags = 0;
        }

        // Runs each child's pending bindings in the same pass. The detail child runs first, then
        // the parking zone child.
        executeBindingsOn(transactionDetailLayout);
        executeBindingsOn(parkingZoneLayout);
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object value, int bindingIndex) {
        // index is the observed field number fixed in the constructor: 0 for the detail include, 1
        // for the parking zone include. Any other index reports no change.
        switch (index) {
            case 0:
                return onChangeTransactionDetail((ItemDualTextBinding) value, bindingIndex);
            case 1:
                return onChangeParkingZone((ParkingZoneBinding) value, bindingIndex);
        }
        return false;
    }

    // field id 0 stands for any change of the included binding
    private boolean onChangeTransactionDetail(ItemDualTextBinding detailBinding, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // For example, flags of 0 become 1, so hasPendingBindings turns true until the next
            // executeBindings. Other field ids return false and leave the flags alone.
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Handles changes from the parking zone include the same way as the detail include, but sets
     * bit 1, so flags of 1 become 3.
     */
    private boolean onChangeParkingZone(ParkingZoneBinding detailBinding, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children receive the same owner as this binding, so anything they observe follows
        // the host's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.transactionDetailLayout.setLifecycleOwner(lifecycleOwner);
        this.parkingZoneLayout.setLifecycleOwner(lifecycleOwner);
    }
}
