/*
 * Binds a plug selection row by gathering its root and six id-mapped views into an array, casting
 * each one to its widget type and passing them to ListItemPlugSelectionBinding. The binding keeps
 * no data of its own: setVariable stores nothing, onFieldChange reports no change, and
 * executeBindings only clears mDirtyFlags, the flag that invalidateAll sets and hasPendingBindings
 * reads under the same lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemPlugSelectionBindingImpl extends ListItemPlugSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 map the ids. Slot 0 holds the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_plug_selection_image_container, 1);
        sViewsWithIds.put(R.id.list_item_plug_selection_plug_image, 2);
        sViewsWithIds.put(R.id.list_item_plug_selection_plug_type_text, 3);
        sViewsWithIds.put(R.id.list_item_plug_selection_plug_type_description, 4);
        sViewsWithIds.put(R.id.list_item_plug_selection_plug_additional_info_text, 5);
        sViewsWithIds.put(R.id.list_item_plug_selection_icon_circle, 6);
    }

    public ListItemPlugSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemPlugSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots in the order 0, 1, 5, 2, 4, 3, 6, not in slot order. For example,
        // the additional info text from slot 5 is the third argument. Slot 6 is cast only to View,
        // so any view type with that id is accepted.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (View) bindings[6]
            );
        // The container's layout tag is cleared before setRootTag attaches this binding to root;
        // invalidateAll then queues the first rebind.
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

    /**
     * Accepts any variableId, ignores the value and still returns true, because this class has no
     * variable fields to store it in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field, which matches the 0 local field count passed to the parent,
     * so no field change triggers a rebind.
     */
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
