/*
 * Binds a scrolling home screen whose search area includes a separate address layout. The screen's
 * views, that included binding and an optional toolbar binding all go into the SearchFilterBinding
 * parent. The included searchBinding is treated as a child: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so it refreshes along with this
 * binding. Its changes arrive through onFieldChange as local field 0 and set dirty bit 0x1, while
 * bit 0x2 marks a full invalidation. No variables are declared, so executeBindings only clears the
 * flags and runs the child's pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EnichargeHomeBinding extends SearchFilterBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the total number of slots in the bindings array, matching the count passed to
        // mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Declares that the view in slot 2 contains one include, layout_search_address, whose
        // binding goes into slot 4. The constructor later reads slot 4 as a CardEditTextBinding.
        sIncludes.setIncludes(2, 
            new String[] {"layout_search_address"},
            new int[] {4},
            new int[] {com.garsalio.enilive.R.layout.layout_search_address});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar id maps to slot 3. That slot holds a plain View, which the constructor wraps
        // with the toolbar logo binding's bind only when the view exists.
        sViewsWithIds.put(com.garsalio.enilive.R.id.toolbar, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_landing_image_container, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_title_container, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_evses_recycler, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_search_container, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_search_detailed_container, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_address_search_text, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_search_prediction_list, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_radius_slider, 12);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_radius_slider_value_text, 13);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_multicard_checkbox_container, 14);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_multicard_checkbox_value, 15);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_multicard_checkbox_label, 16);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_search_button, 17);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_bottom_cta_container, 18);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_search_on_map_cta, 19);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_search_qrcode_cta, 20);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_enicharge_home_history_card_container, 21);
    }
    /**
     * Bits in use: 0x1 means the included search layout reported a change, and 0x2 means a full
     * invalidation. The initial -1 makes the binding read as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;

    public EnichargeHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EnichargeHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed-field slot, and onFieldChange routes its
        // id 0 to onSearchAddressChanged. If slot 3 is null, the toolbar argument is null instead
        // of bind being called on a missing view.
        super(bindingComponent, root, 1
            , (CardEditTextBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (android.widget.SeekBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[3] != null ? LayoutToolbarEniliveLogoBinding.bind((View) bindings[3]) : null
            );
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // here. This must come after super, because searchBinding is only readable once the parent
        // constructor has run.
        setContainedBinding(this.searchBinding);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Resets the tag used to find this view during mapping. The same is done for the other two
        // kept views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so that every field, including the child binding, exists before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because
                // any nonzero value still counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh also reaches the included search
        // layout.
        searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as the
        // binding that hosts it.
        searchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included search binding. Any other id falls through and
                // returns false, meaning no rebind is needed.
                return onSearchAddressChanged((CardEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchAddressChanged(CardEditTextBinding SearchAddress, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's id for any property having changed. Returning true tells
            // the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only real work is running the child's
        // pending bindings right away.
        ViewDataBinding.executeBindingsOn(searchBinding);
    }
}
