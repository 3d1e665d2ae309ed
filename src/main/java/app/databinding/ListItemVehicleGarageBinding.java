/*
 * Binds a garage vehicle card item with a container, vehicle image, two labels, an options icon
 * and a details button, and declares no variables. The id table maps those views to slots 1
 * through 6. The root card view is taken from slot 0 and kept privately because the parent binding
 * does not expose it. Invalidation sets one dirty bit, and executeBindings clears it without
 * updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemVehicleGarageBinding extends VehicleGarageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices cast in the private constructor, with the card root
        // at 0.
        sViewsWithIds.put(R.id.list_item_vehicle_garage_container, 1);
        sViewsWithIds.put(R.id.list_item_vehicle_garage_image, 2);
        sViewsWithIds.put(R.id.list_item_vehicle_garage_first_label, 3);
        sViewsWithIds.put(R.id.list_item_vehicle_garage_third_label, 4);
        sViewsWithIds.put(R.id.list_item_vehicle_garage_options_image, 5);
        sViewsWithIds.put(R.id.list_item_vehicle_garage_details_button, 6);
    }
    @NonNull
    private final CardView rootCard;

    /**
     * Starts at -1 so the binding counts as pending until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
    public ListItemVehicleGarageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root card plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemVehicleGarageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides the casts; for example the details button in slot 6
        // is the second argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Button) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // The card root is not handled by the parent constructor, so it is taken here from slot 0.
        this.rootCard = (CardView) bindings[0];
        // Clears the tag mapBindings used to locate the root card.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used by this binding.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; nothing else is bound.
            this.dirtyFlags = 0;
        }
    }
}
