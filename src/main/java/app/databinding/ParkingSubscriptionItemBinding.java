/*
 * Binds a parking subscription type row: mapBindings fills a nine-slot array with the LinearLayout
 * root and eight views found by id. The constructor hands those eight to the parent in its
 * parameter order. Only a dirty flag is kept; no variable or observed field is bound, so rebinding
 * writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ParkingSubscriptionItemBinding extends ParkingSubscriptionTypeItemBinding {

    // included
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        // The ids take slots 1 to 8, leaving slot 0 for the root; the count passed to mapBindings
        // is 9.
        viewIdMap.put(R.id.list_item_eni_parking_subscription_type_image_container, 1);
        viewIdMap.put(R.id.list_item_eni_parking_subscription_type_image, 2);
        viewIdMap.put(R.id.list_item_eni_parking_subscription_type_main_container, 3);
        viewIdMap.put(R.id.list_item_eni_parking_subscription_type_title, 4);
        viewIdMap.put(R.id.list_item_eni_parking_subscription_type_subtitle, 5);
        viewIdMap.put(R.id.list_item_eni_parking_subscription_type_info, 6);
        viewIdMap.put(R.id.list_item_eni_parking_subscription_type_cta, 7);
        viewIdMap.put(R.id.list_item_eni_parking_subscription_type_info_image, 8);
    }

    private long dirtyFlags = -1L;

    public ParkingSubscriptionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ParkingSubscriptionItemBinding(DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        // The parent order starts with the call-to-action text from slot 7 and the image from slot
        // 2; title, from slot 4, comes last, after subtitle, from slot 5.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
        );
        // The root stays private here; the cast requires it to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later; it does not rebind within this call.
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
        boolean variableSet = true;
        // Any id is accepted and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
