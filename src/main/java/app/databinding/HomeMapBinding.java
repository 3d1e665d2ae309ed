/*
 * Maps the views of a home-map layout into typed references and passes them to the
 * AbstractHomeMapBinding superclass, together with one included address-search binding and a
 * toolbar binding. The public constructor runs mapBindings over the root to fill a 65-slot array.
 * It uses ID_VIEW_MAP for views found by id and INCLUDED_LAYOUTS for the include, and the private
 * constructor then casts each slot and hands it up. No view values are set here. mDirtyFlags only
 * records invalidation (0x2) or a change reported for local field 0 (0x1), and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on includedPanel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class HomeMapBinding extends AbstractHomeMapBinding {

    /**
     * Describes the layout includes met during view mapping; the static block below fills it once,
     * and every instance shares it.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        // The 65 must equal the slot count passed to mapBindings: slots run from 0 to 64, and 64
        // is the highest index in ID_VIEW_MAP.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(65);
        // The view in slot 1 (layoutSecondary) holds one include of layout_address_search, and
        // that include's binding object lands in slot 3. The private constructor casts slot 3 to
        // ItemInputCardBinding, so the included layout must produce that binding type.
        INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"layout_address_search"},
            new int[] {3},
            new int[] {com.garsalio.enilive.R.layout.layout_address_search});
    }
    /**
     * Maps view ids to binding slots so mapBindings can store views found by id; slots 0, 1 and 3
     * are not listed here and are read later as layoutRoot, layoutSecondary and the include.
     */
    private static final android.util.SparseIntArray ID_VIEW_MAP;
    static {
        ID_VIEW_MAP = new android.util.SparseIntArray();
        // Slot 2 holds the raw toolbar view; the private constructor wraps it with
        // LayoutToolbarBinding.bindView instead of casting it.
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.toolbar, 2);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_filter_button, 4);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_filter_button_image, 5);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_center_location_button, 6);
        // Slots 7 to 11 form the info popup, 12 to 49 the detail popup, 50 to 58 the simple popup
        // and 59 to 64 the cluster pager; the superclass receives them in its constructor's
        // parameter order, not in slot order.
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_info_popup_container, 7);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_info_popup_image, 8);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_info_popup_title, 9);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_info_popup_content_text, 10);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_info_image_cta, 11);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_container, 12);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_image, 13);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_title, 14);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_service_station_image, 15);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_address_text, 16);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_floor_text, 17);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_navigator_button, 18);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_parking_detail_container, 19);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_parking_detail_free_park_text, 20);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_parking_detail_parking_type_image, 21);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_parking_detail_reserve_button, 22);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_parking_detail_start_button, 23);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_detail_container, 24);
        // Each plug type takes four consecutive slots: container, status container, not-available
        // container and text, e.g. type 1 uses 25 to 28. The constructor passes the not-available
        // slot before the status slot (27 before 26).
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_1_container, 25);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_1_status_container, 26);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_1_not_available_container, 27);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_1_text, 28);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_2_container, 29);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_2_status_container, 30);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_2_not_available_container, 31);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_2_text, 32);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_3_container, 33);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_3_status_container, 34);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_3_not_available_container, 35);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_3_text, 36);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_ccs_container, 37);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_ccs_status_container, 38);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_ccs_not_available_container, 39);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_ccs_text, 40);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_chademo_container, 41);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_chademo_status_container, 42);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_chademo_not_available_container, 43);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_recharge_plug_type_chademo_text, 44);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_refuel_detail_container, 45);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_refuel_detail_go_to_all_services_cta, 46);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_refuel_detail_recycler_view, 47);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_yellow_button, 48);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_detail_popup_close_cta, 49);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_popup_container, 50);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_popup_image, 51);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_popup_title, 52);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_service_station_image, 53);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_popup_address_text, 54);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_popup_floor_text, 55);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_popup_navigator_button, 56);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_popup_yellow_button, 57);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_service_simple_popup_close_cta, 58);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_cluster_viewpager_container, 59);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_cluster_viewpager_close_cta, 60);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_cluster_viewpager_title, 61);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_cluster_viewpager_address, 62);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_cluster_viewpager, 63);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_home_map_cluster_viewpager_indicator_text, 64);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * The slot-1 view, which also hosts the address-search include described in INCLUDED_LAYOUTS.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout layoutSecondary;

    /**
     * mapBindings walks the view tree under root once and fills a 65-element array from tags,
     * ID_VIEW_MAP ids and INCLUDED_LAYOUTS; a slot whose view is not found stays null.
     */
    public HomeMapBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, INCLUDED_LAYOUTS, ID_VIEW_MAP));
    }
    /**
     * Takes the mapped array as a parameter because the super call must come first. This lets one
     * mapping pass feed both the super arguments and the field assignments below.
     */
    private HomeMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single case handled in onFieldChange. Each
        // cast must agree with the view type in the layout, or construction throws
        // ClassCastException. The order must follow the superclass constructor's parameters, which
        // is why the slots appear out of sequence (6, 63, 62, ...).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.Button) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (android.widget.Button) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (ItemInputCardBinding) bindings[3]
            , bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null
            );
        // Registers includedPanel as a child of this binding, so the child's rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.includedPanel);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the view tag that marked this view for mapBindings, so that value does not stay
        // on the view.
        this.layoutRoot.setTag(null);
        this.layoutSecondary = (android.widget.LinearLayout) bindings[1];
        this.layoutSecondary.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll touches includedPanel
        // and requests a rebind. It also replaces the all-ones initial value of mDirtyFlags with
        // 0x2.
        invalidateAll();
    }

    /**
     * Marks a full rebind. mDirtyFlags is assigned 0x2 rather than OR-ed, which drops any pending
     * 0x1 bit; then the included binding is invalidated too and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        // Locking on this guards mDirtyFlags, which onViewModelChanged, hasPendingBindings and
        // executeBindings also read or write under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit set or the included binding still has work;
     * for example, flags of 0 with a pending includedPanel still yield true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried after the lock is released, so this binding's monitor is not held while the
        // child is checked.
        if (includedPanel.hasPendingBindings()) {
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
     * Receives the local field slot that changed. Only slot 0 is handled, matching the count 1
     * passed to super; any other slot returns false, so no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ItemInputCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 returns false and leaves the flags unchanged.
     */
    private boolean onViewModelChanged(ItemInputCardBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        // OR keeps a pending 0x2 invalidation bit, so flags of 0x2 become 0x3.
                        // Returning true tells the base class that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the same owner to the included binding, so both bindings observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This binding has no views of its own to update: it clears its flags, then runs the pending
     * bindings of the included binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change arriving during that run sets a fresh bit
            // and counts as pending again instead of being wiped.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
