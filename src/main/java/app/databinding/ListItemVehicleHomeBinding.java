/*
 * Concrete binding for a home-screen vehicle card that holds a container, an image and two labels,
 * with a CardView as its root. mapBindings fills a five-slot array, where slot 0 is the root and
 * slots 1 to 4 come from viewIdMap. The constructor hands these slots to VehicleHomeItemBinding
 * and then marks the binding dirty. The remaining methods only manage one dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemVehicleHomeBinding extends VehicleHomeItemBinding {

    /**
     * -1 is only the starting value; invalidateAll in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 0 of the binding array is kept here because the superclass constructor is not given it.
     */
    @NonNull
    private final CardView rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only a first and a third label are mapped, so slot 4 holds the third label.
        viewIdMap.put(R.id.list_item_vehicle_home_container, 1);
        viewIdMap.put(R.id.list_item_vehicle_home_image, 2);
        viewIdMap.put(R.id.list_item_vehicle_first_label, 3);
        viewIdMap.put(R.id.list_item_vehicle_third_label, 4);
    }

    public ListItemVehicleHomeBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Five slots: root plus four mapped ids.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ListItemVehicleHomeBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The order follows the superclass parameters, not the slots: 3 (first label), 1
        // (container), 2 (image), 4 (third label). Reordering these casts would put views into the
        // wrong fields.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3],
                (LinearLayout) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4]);

        this.rootLayout = (CardView) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // This runs last so that the first rebind request happens only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view values are written here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 1, so this returns true; after
            // executeBindings it is 0 and this returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
