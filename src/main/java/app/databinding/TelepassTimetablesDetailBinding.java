/*
 * Binds a detail layout showing business name, piva and address text above a list to the typed
 * fields of its superclass. The id table gives those four views slots 1 to 4, mapBindings fills
 * five slots from the root container, and the private constructor passes them in the superclass's
 * order. A single dirty flag under the instance lock then tracks pending binding passes; there are
 * no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class TelepassTimetablesDetailBinding extends ListContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    static {
        includedLayouts = null;
        viewIdIndexMap = new SparseIntArray();
        // The root container takes slot 0 and has no entry here.
        viewIdIndexMap.put(R.id.activity_telepass_include_times_and_hours_pv_detail_timetables_detail_recycler, 1);
        viewIdIndexMap.put(R.id.activity_telepass_include_times_and_hours_pv_detail_timetables_detail_business_name_text, 2);
        viewIdIndexMap.put(R.id.activity_telepass_include_times_and_hours_pv_detail_timetables_detail_piva_text, 3);
        viewIdIndexMap.put(R.id.activity_telepass_include_times_and_hours_pv_detail_timetables_detail_business_address_text, 4);
    }

    private long mDirtyFlags = -1L;

    public TelepassTimetablesDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root container and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexMap));
    }
    private TelepassTimetablesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the container in slot 0, address in slot 4, business name in slot 2, piva in
        // slot 3 and the recycler in slot 1. The three text views share a type, so their order
        // rests on these indices alone.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the container's tag once slots are resolved.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable)  {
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
}
