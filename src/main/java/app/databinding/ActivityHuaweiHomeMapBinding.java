/*
 * Binds the home map screen's layout to typed view fields. It walks the inflated view tree once,
 * hands each view listed in the id table to the superclass as a typed field, and wraps the
 * included address search layout and the toolbar in their own bindings. The class has no variables
 * of its own, so its only running work is keeping the included item binding in step. mDirtyFlags
 * records pending work and is always touched under a lock on this instance: invalidateAll and
 * changes reported by the included binding set bits, hasPendingBindings reads them, and
 * executeBindings clears them before forwarding to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsalio.enilive.R;

/**
 * The superclass holds the view fields; this class only fills them from the bindings array and
 * drives rebinding of the included layout.
 */
public class ActivityHuaweiHomeMapBinding extends AbstractActivityHuaweiHomeMapBinding {

    /**
     * Describes layouts pulled in with include: for a container slot, the include tags, the slots
     * their bindings occupy and their layout resources.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot of the bindings array that mapBindings fills for that view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 65 matches the slot count passed to mapBindings: slot 0 is the root, slot 1 the
        // container holding the include, and slots 2 to 64 come from the include and the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(65);
        // The include inside slot 1's layout gets its binding stored in slot 3, which the private
        // constructor casts to the included binding type.
        sIncludes.setIncludes(1, 
            new String[] {"layout_address_search"},
            new int[] {3},
            new int[] {R.layout.layout_address_search});
        sViewsWithIds = new SparseIntArray();
        // The toolbar slot holds a plain View; the constructor turns it into a toolbar binding
        // with bindView, or passes null if no view was found.
        sViewsWithIds.put(R.id.toolbar, 2);
        // Slots 4 to 64 follow this table, and the constructor reads each one by index, so
        // renumbering an entry here requires the same change in the cast list below.
        sViewsWithIds.put(R.id.activity_home_map_filter_button, 4);
        sViewsWithIds.put(R.id.activity_home_map_filter_button_image, 5);
        sViewsWithIds.put(R.id.activity_home_map_center_location_button, 6);
        sViewsWithIds.put(R.id.activity_home_map_service_info_popup_container, 7);
        sViewsWithIds.put(R.id.activity_home_map_service_info_popup_image, 8);
        sViewsWithIds.put(R.id.activity_home_map_service_info_popup_title, 9);
        sViewsWithIds.put(R.id.activity_home_map_service_info_popup_content_text, 10);
        sViewsWithIds.put(R.id.activity_home_map_service_info_image_cta, 11);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_container, 12);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_image, 13);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_title, 14);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_service_station_image, 15);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_address_text, 16);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_floor_text, 17);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_navigator_button, 18);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_parking_detail_container, 19);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_parking_detail_free_park_text, 20);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_parking_detail_parking_type_image, 21);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_parking_detail_reserve_button, 22);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_parking_detail_start_button, 23);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_detail_container, 24);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_1_container, 25);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_1_status_container, 26);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_1_not_available_container, 27);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_1_text, 28);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_2_container, 29);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_2_status_container, 30);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_2_not_available_container, 31);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_2_text, 32);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_3_container, 33);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_3_status_container, 34);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_3_not_available_container, 35);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_3_text, 36);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_ccs_container, 37);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_ccs_status_container, 38);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_ccs_not_available_container, 39);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_ccs_text, 40);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_chademo_container, 41);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_chademo_status_container, 42);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_chademo_not_available_container, 43);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_recharge_plug_type_chademo_text, 44);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_refuel_detail_container, 45);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_refuel_detail_go_to_all_services_cta, 46);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_refuel_detail_recycler_view, 47);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_yellow_button, 48);
        sViewsWithIds.put(R.id.activity_home_map_service_detail_popup_close_cta, 49);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_popup_container, 50);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_popup_image, 51);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_popup_title, 52);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_service_station_image, 53);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_popup_address_text, 54);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_popup_floor_text, 55);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_popup_navigator_button, 56);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_popup_yellow_button, 57);
        sViewsWithIds.put(R.id.activity_home_map_service_simple_popup_close_cta, 58);
        sViewsWithIds.put(R.id.activity_home_map_cluster_viewpager_container, 59);
        sViewsWithIds.put(R.id.activity_home_map_cluster_viewpager_close_cta, 60);
        sViewsWithIds.put(R.id.activity_home_map_cluster_viewpager_title, 61);
        sViewsWithIds.put(R.id.activity_home_map_cluster_viewpager_address, 62);
        sViewsWithIds.put(R.id.activity_home_map_cluster_viewpager, 63);
        sViewsWithIds.put(R.id.activity_home_map_cluster_viewpager_indicator_text, 64);
    }
    // views
    @NonNull
    private final LinearLayout firstLayout;
    /**
     * The root (slot 0) and the include's container (slot 1) are kept so their tags can be cleared
     * in the constructor.
     */
    @NonNull
    private final LinearLayout secondLayout;

    /**
     * Bit 0x1 marks a change reported by the included binding and bit 0x2 a full invalidation.
     * Starting at -1 sets every bit, so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings scans root once into a 65-slot array; the private constructor then unpacks that
     * array.
     */
    public ActivityHuaweiHomeMapBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observed local field, id 0, which onFieldChange uses for
     * the included binding. Each later argument is a cast of one array slot, so a view whose type
     * differs from its cast throws ClassCastException here.
     */
    private ActivityHuaweiHomeMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (ViewPager) bindings[63]
            , (TextView) bindings[62]
            , (ImageView) bindings[60]
            , (LinearLayout) bindings[59]
            , (TextView) bindings[64]
            , (TextView) bindings[61]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[16]
            , (AppCompatImageView) bindings[49]
            , (RelativeLayout) bindings[12]
            , (AppCompatTextView) bindings[17]
            , (AppCompatImageView) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatImageView) bindings[21]
            , (Button) bindings[22]
            , (Button) bindings[23]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[26]
            , (AppCompatTextView) bindings[28]
            , (LinearLayout) bindings[29]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[30]
            , (AppCompatTextView) bindings[32]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[34]
            , (AppCompatTextView) bindings[36]
            , (LinearLayout) bindings[37]
            , (RelativeLayout) bindings[39]
            , (RelativeLayout) bindings[38]
            , (AppCompatTextView) bindings[40]
            , (LinearLayout) bindings[41]
            , (RelativeLayout) bindings[43]
            , (RelativeLayout) bindings[42]
            , (AppCompatTextView) bindings[44]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[46]
            , (RecyclerView) bindings[47]
            , (AppCompatTextView) bindings[14]
            , (Button) bindings[48]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[54]
            , (AppCompatImageView) bindings[58]
            , (RelativeLayout) bindings[50]
            , (AppCompatTextView) bindings[55]
            , (AppCompatImageView) bindings[51]
            , (LinearLayout) bindings[56]
            , (AppCompatTextView) bindings[52]
            , (Button) bindings[57]
            , (AppCompatImageView) bindings[53]
            , (app.databinding.ItemInputCardBinding) bindings[3]
            , bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null
            );
        // Once mapping is done, the binding tags on the root and container are cleared.
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        // Registers the included binding as a child of this one, so rebinds it requests go through
        // this binding.
        setContainedBinding(this.itemBinding);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first bind. It must come after setContainedBinding, because invalidateAll
        // calls into the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, so a pending 0x1 bit is dropped; the
                // included binding is invalidated as a whole on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        this.itemBinding.invalidateAll();
        // Asks the framework to schedule executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that guards every write to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding keeps its own pending state, so it is queried separately and
        // outside the lock.
        if (this.itemBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variableId is accepted and reported as set; the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included binding observes with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one reserved in the constructor. Any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((app.databinding.ItemInputCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(app.databinding.ItemInputCardBinding ViewModel, int fieldId) {
        // fieldId 0 is the catch-all id for a change to the whole object; other field ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // ORing keeps a pending 0x2 invalidation: after invalidateAll (0x2) and
                        // then a change here, the flags are 0x3, and executeBindings clears both.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the work runs, so a change reported during binding sets a fresh
        // bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // All real binding work belongs to the included binding; this runs its pending bindings in
        // the same pass.
        executeBindingsOn(itemBinding);
    }
}
