/*
 * Maps a LinearLayout-rooted layout in one pass: 29 id-tagged views plus the root are found and
 * all but the root go to the OptionsPanelBinding constructor. No observed fields are registered
 * (zero is passed as the count), so the only state is a dirty-flag word. invalidateAll sets it and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentChargeDetailBindingImpl extends OptionsPanelBinding {

    /**
     * No included layouts are mapped, so mapBindings resolves views only through sViewsWithIds and
     * the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids take slots 1 to 29.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_top_info_title, 1);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_address_text, 2);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_floor_text, 3);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_evse_text, 4);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_navigator_button, 5);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_plugs_container, 6);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_1_plug_container, 7);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_1_plug_status_container, 8);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_1_plug_status_not_available_container, 9);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_1_plug_text, 10);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_2_plug_container, 11);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_2_plug_status_container, 12);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_2_plug_status_not_available_container, 13);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_2_plug_text, 14);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_3_plug_container, 15);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_3_plug_status_container, 16);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_3_plug_status_not_available_container, 17);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_type_3_plug_text, 18);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_ccs_plug_container, 19);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_ccs_plug_status_container, 20);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_ccs_plug_status_not_available_container, 21);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_ccs_plug_text, 22);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_chademo_plug_container, 23);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_chademo_plug_status_container, 24);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_chademo_plug_status_not_available_container, 25);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_chademo_plug_text, 26);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_show_tariff_container, 27);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_recharge_button, 28);
        sViewsWithIds.put(R.id.fragment_eni_charge_detail_reserve_button, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Requests an array of 30 slots, the 29 ids plus the root; it is built inside the this(...)
     * call because the views must exist before the superclass constructor can run.
     */
    public FragmentChargeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentChargeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 2 comes
        // first, then slots 19 to 26, then 4, 3 and so on. Each cast must match the view's class
        // in the layout or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Slot 0 is the root, which is not among the superclass arguments, so this class keeps it
        // in its own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view; setRootTag then records this binding on root so
        // it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set because it requests a rebind; the field initializer has
        // already set the flags to all bits after the super call, and this narrows them to 0x1.
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then schedules executeBindings through requestRebind
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so it reports true from invalidateAll
     * until executeBindings next clears them.
     */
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
     * Stores nothing and returns true for any variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags; no view value is set, so a pending rebind ends with the views
     * as they were.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
