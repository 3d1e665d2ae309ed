/*
 * Binds a two-sided nearest station source item by passing the left and right views and the
 * RelativeLayout root to ListItemNearestStationSourceBinding. Each side has a button
 * RelativeLayout, a back image, a top image and a number text. No data is bound, so
 * executeBindings only clears the dirty flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class NearestStationSourceItemBinding extends ListItemNearestStationSourceBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Left views take slots 1 to 4, right views take slots 5 to 8, and slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.list_item_nearest_station_source_left_button, 1);
        viewIdMap.put(R.id.list_item_nearest_station_source_left_back, 2);
        viewIdMap.put(R.id.list_item_nearest_station_source_left_top, 3);
        viewIdMap.put(R.id.list_item_nearest_station_source_left_number, 4);
        viewIdMap.put(R.id.list_item_nearest_station_source_right_button, 5);
        viewIdMap.put(R.id.list_item_nearest_station_source_right_back, 6);
        viewIdMap.put(R.id.list_item_nearest_station_source_right_top, 7);
        viewIdMap.put(R.id.list_item_nearest_station_source_right_number, 8);
    }

    public NearestStationSourceItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 holds the root plus the eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private NearestStationSourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For each side the order is back image, button, number, top image, which is slots 2, 1,
        // 4, 3 and then 6, 5, 8, 7. Left and right share types, so a wrong slot still compiles and
        // silently binds the other side's view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]);
        // container is slot 0, the root; its tag is cleared after mapping.
        container.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every call reports success whatever the id.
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
            this.dirtyFlags = 0;
        }
    }
}
