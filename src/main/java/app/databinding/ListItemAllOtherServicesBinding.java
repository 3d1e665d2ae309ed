/*
 * Binds a service list item made of an outer container, an image, a label and a divider. The
 * constructor maps those views by id in one pass, passes them to its parent and keeps the root
 * layout. It binds no variables; a single dirty flag, guarded by the object's lock, records
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemAllOtherServicesBinding extends AllOtherServicesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These ids fill slots 1 to 4 of the bindings array. Slot 0 is the root, so mapBindings is
        // given a size of 5.
        viewIdMap.put(R.id.list_item_all_other_services_container, 1);
        viewIdMap.put(R.id.list_item_all_other_services_container_image, 2);
        viewIdMap.put(R.id.list_item_all_other_services_container_label, 3);
        viewIdMap.put(R.id.activity_emporium_cart_timeslot_divider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container6;

    public ListItemAllOtherServicesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ListItemAllOtherServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider in slot 4 comes first because the parent's constructor lists it first. The
        // other three views follow in slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.container6 = (android.widget.LinearLayout) bindings[0];
        this.container6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, then asks for a rebind once the lock is
        // released. The scheduled pass runs executeBindings, which clears the bit.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
