/*
 * Binds a parking subscription list row with an image inside its own container, a text container
 * and four text views for title, address, car and state. The constructor resolves all seven views
 * from the inflated root, registers the binding and marks it dirty. Later passes only reset the
 * dirty flag, since the row binds no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemEniParkingSubscriptionBindingImpl extends ListItemEniParkingSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image container takes slot 1 and the image inside it slot 2. The text container and
        // its four texts fill slots 3 to 7.
        sViewsWithIds.put(R.id.list_item_eni_parking_subscription_image_container, 1);
        sViewsWithIds.put(R.id.list_item_eni_parking_subscription_image, 2);
        sViewsWithIds.put(R.id.list_item_eni_parking_subscription_container, 3);
        sViewsWithIds.put(R.id.list_item_eni_parking_subscription_title, 4);
        sViewsWithIds.put(R.id.list_item_eni_parking_subscription_address, 5);
        sViewsWithIds.put(R.id.list_item_eni_parking_subscription_car, 6);
        sViewsWithIds.put(R.id.list_item_eni_parking_subscription_state, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set. invalidateAll in the constructor sets it to 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public ListItemEniParkingSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListItemEniParkingSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. Address (slot 5) and car (slot 6)
        // come first, and title (slot 4) comes last.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (android.widget.LinearLayout) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.LinearLayout) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[4]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root view.
        this.rootLayout.setTag(null);

        // Registers the binding on the root so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requests the pass that resets dirtyFlags to 0.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views. Callers fill the texts and image themselves.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object value, int bindingIndex) {
        return false;
    }

}
