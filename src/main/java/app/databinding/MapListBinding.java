/*
 * Maps a 22-slot view tree into typed references for the SlidingPanelBinding superclass and keeps
 * a toolbar binding of its own. The public constructor fills the slot array with mapBindings. The
 * private constructor casts the slots, wraps the toolbar, registers both includes as children and
 * then invalidates. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on carTypeView and then motoTypeView, and executeBindings sets no view values itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Binds two included address-search panels, carTypeView and motoTypeView, along with list and
 * sliding-panel views and a toolbar. Local field 0 sets bit 0x1, local field 1 sets bit 0x2, and
 * invalidateAll sets bit 0x4.
 */
public class MapListBinding extends SlidingPanelBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1 (layoutSecondary) hosts an include whose binding lands in slot 4; that slot is
        // passed to super as the first ItemInputCardBinding.
        INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"layout_address_search"},
            new int[] {4},
            new int[] {R.layout.layout_address_search});
        // Slot 2 (layoutFrame) hosts a second include of the same layout, bound into slot 5. Both
        // are cast to ItemInputCardBinding, so the layout must yield that type in each place.
        INCLUDED_LAYOUTS.setIncludes(2, 
            new String[] {"layout_address_search"},
            new int[] {5},
            new int[] {R.layout.layout_address_search});
    }
    /**
     * Ids map to slots 6 to 21. Slot 3 is not in this map, yet it is read below as the toolbar,
     * and slots 0 to 2 are the layout containers.
     */
    private static final android.util.SparseIntArray ID_VIEW_MAP;
    static {
        ID_VIEW_MAP = new android.util.SparseIntArray();
        ID_VIEW_MAP.put(R.id.activity_map_list_viewflipper, 6);
        ID_VIEW_MAP.put(R.id.activity_map_list_show_map_button, 7);
        ID_VIEW_MAP.put(R.id.activity_map_list_list, 8);
        ID_VIEW_MAP.put(R.id.activity_map_list_empty_view, 9);
        ID_VIEW_MAP.put(R.id.activity_map_list_sliding_layout, 10);
        ID_VIEW_MAP.put(R.id.activity_map_list_show_list_container, 11);
        ID_VIEW_MAP.put(R.id.activity_map_list_show_list_button, 12);
        ID_VIEW_MAP.put(R.id.activity_map_list_user_location_button, 13);
        ID_VIEW_MAP.put(R.id.activity_map_list_panel_container, 14);
        ID_VIEW_MAP.put(R.id.activity_map_list_panel_drag_container, 15);
        ID_VIEW_MAP.put(R.id.activity_map_list_panel_poi_header_container, 16);
        ID_VIEW_MAP.put(R.id.activity_map_list_poi_panel_poi_info, 17);
        ID_VIEW_MAP.put(R.id.activity_map_list_poi_panel_poi_address, 18);
        ID_VIEW_MAP.put(R.id.activity_map_list_poi_panel_poi_info_bottom, 19);
        ID_VIEW_MAP.put(R.id.activity_map_list_panel_navigator_button, 20);
        ID_VIEW_MAP.put(R.id.activity_map_list_panel_poi_distance, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout layoutFrame;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout layoutRoot;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout layoutSecondary;
    /**
     * Kept in this class rather than passed to super; it is null when no view was found for slot
     * 3.
     */
    private final LayoutToolbarBinding toolbarBinding;

    public MapListBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDED_LAYOUTS, ID_VIEW_MAP));
    }
    private MapListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields match the two cases in onFieldChange. The arguments follow the
        // superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (ItemInputCardBinding) bindings[4]
            , (ItemInputCardBinding) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (LinearLayout) bindings[16]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[19]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (SlidingUpPanelLayout) bindings[10]
            , (AppCompatImageView) bindings[13]
            , (ViewFlipper) bindings[6]
            );
        // Assigned after super because this field belongs to this class; a missing slot-3 view
        // leaves it null.
        this.toolbarBinding = bindings[3] != null ? LayoutToolbarBinding.bindView((View) bindings[3]) : null;
        this.layoutFrame = (android.widget.FrameLayout) bindings[2];
        this.layoutFrame.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutSecondary = (android.widget.LinearLayout) bindings[1];
        this.layoutSecondary.setTag(null);
        // Both includes are registered as children, so their rebind requests route through this
        // binding.
        setContainedBinding(this.carTypeView);
        setContainedBinding(this.motoTypeView);
        setRootTag(root);
        // The last step replaces the all-ones initial flags with 0x4 and invalidates both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated before the rebind is requested, so the next pass
        // executes both of them.
        carTypeView.invalidateAll();
        motoTypeView.invalidateAll();
        requestRebind();
    }

    /**
     * The checks stop at the first true: this binding's own bits, then carTypeView, then
     * motoTypeView.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carTypeView.hasPendingBindings()) {
            return true;
        }
        if (motoTypeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * An unhandled local field id returns false, so no rebind is scheduled for it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstObservableChanged((ItemInputCardBinding) object, fieldId);
            case 1 :
                return onSecondObservableChanged((ItemInputCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstObservableChanged(ItemInputCardBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        // OR preserves the other bits; for example, 0x4 plus a slot-0 change
                        // becomes 0x5.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondObservableChanged(ItemInputCardBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        // For example, 0x1 becomes 0x3 after a slot-1 change; any other fieldId
                        // leaves the flags alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The base class receives the owner first, then each include gets the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        carTypeView.setLifecycleOwner(lifecycleOwner);
        motoTypeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children execute, so changes raised during their execution mark
            // this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(carTypeView);
        executeBindingsOn(motoTypeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
