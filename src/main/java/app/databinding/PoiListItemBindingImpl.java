/*
 * Creates the binding for a list item with a LinearLayout root. mapBindings fills seven slots; six
 * of them go to the superclass, and the root is kept here. A dirty flag set at construction marks
 * a pending rebind until executeBindings clears it, and no view is updated there.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PoiListItemBindingImpl extends MapListPoiBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 6 in the array that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_map_list_poi_header_container, 1);
        sViewsWithIds.put(R.id.list_item_map_list_poi_poi_info, 2);
        sViewsWithIds.put(R.id.list_item_map_list_poi_poi_address, 3);
        sViewsWithIds.put(R.id.list_item_map_list_poi_poi_info_bottom, 4);
        sViewsWithIds.put(R.id.list_item_map_list_poi_navigator_button, 5);
        sViewsWithIds.put(R.id.list_item_map_list_poi_poi_distance, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public PoiListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 slots: six ids and the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PoiListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 5, 3, 6, 2, 4 to match the superclass parameters. Slots
        // 3, 6, 2 and 4 are all AppCompatTextView, so reordering them compiles but exchanges the
        // text fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // This is true from construction on, since mDirtyFlags starts at -1L and invalidateAll
            // sets 0x1L; only executeBindings makes it false.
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
        // Returns false for any field id, so no observable change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
