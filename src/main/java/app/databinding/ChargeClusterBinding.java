/*
 * Concrete binding for a layout of 28 slots: a static table maps 27 view ids to slots 1 to 27,
 * mapBindings fills an array of that size, and the private constructor casts each slot to the type
 * ListItemBinding's constructor expects, keeping slot 0 as the root container. The layout has no
 * variables or observed fields, so binding work is only a dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

import me.grantland.widget.AutofitTextView;

public class ChargeClusterBinding extends ListItemBinding {

    /**
     * No other layouts are included, so null is passed to mapBindings as the include table.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sparseIds;

    static {
        // Each entry maps a view id to its index in the array mapBindings returns; every slot must
        // stay below the 28 passed to mapBindings, and the casts in the private constructor must
        // use the same indices.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.fragment_eni_charge_cluster_title, 1);
        sparseIds.put(R.id.fragment_eni_charge_cluster_evse_id_text, 2);
        sparseIds.put(R.id.fragment_eni_charge_cluster_distance_text, 3);
        sparseIds.put(R.id.fragment_eni_charge_cluster_navigator_button, 4);
        sparseIds.put(R.id.fragment_eni_charge_cluster_owner_text, 5);
        sparseIds.put(R.id.fragment_eni_charge_cluster_plugs_detail_container, 6);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_1_plug_container, 7);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_1_plug_status_container, 8);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_1_plug_status_not_available_container, 9);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_1_plug_text, 10);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_2_plug_container, 11);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_2_plug_status_container, 12);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_2_plug_status_not_available_container, 13);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_2_plug_text, 14);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_3_plug_container, 15);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_3_plug_status_container, 16);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_3_plug_status_not_available_container, 17);
        sparseIds.put(R.id.fragment_eni_charge_cluster_type_3_plug_text, 18);
        sparseIds.put(R.id.fragment_eni_charge_cluster_ccs_plug_container, 19);
        sparseIds.put(R.id.fragment_eni_charge_cluster_ccs_plug_status_container, 20);
        sparseIds.put(R.id.fragment_eni_charge_cluster_ccs_plug_status_not_available_container, 21);
        sparseIds.put(R.id.fragment_eni_charge_cluster_ccs_plug_text, 22);
        sparseIds.put(R.id.fragment_eni_charge_cluster_chademo_plug_container, 23);
        sparseIds.put(R.id.fragment_eni_charge_cluster_chademo_plug_status_container, 24);
        sparseIds.put(R.id.fragment_eni_charge_cluster_chademo_plug_status_not_available_container, 25);
        sparseIds.put(R.id.fragment_eni_charge_cluster_chademo_plug_text, 26);
        sparseIds.put(R.id.fragment_eni_charge_cluster_yellow_button, 27);
    }

    @NonNull
    private final LinearLayout rootContainer;

    public ChargeClusterBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns a 28-element array indexed by the slots in
        // sparseIds; the size must be one more than the highest slot, 27.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, includedLayouts, sparseIds));
    }

    private ChargeClusterBinding(DataBindingComponent bindingComponent,View view, Object[] binds) {
        // Arguments follow ListItemBinding's parameter order, not slot order: the first is slot 19
        // and the last is slot 27, the yellow button. If a view's real class does not match its
        // cast, construction fails with ClassCastException.
        super(bindingComponent, view, 0, (LinearLayout) binds[19], (RelativeLayout) binds[20], (RelativeLayout) binds[21]
                , (AppCompatTextView) binds[22], (LinearLayout) binds[23], (RelativeLayout) binds[24], (RelativeLayout) binds[25]
                , (AppCompatTextView) binds[26], (AppCompatTextView) binds[3]
                , (AutofitTextView) binds[2], (LinearLayout) binds[4], (AppCompatTextView) binds[5]
                , (LinearLayout) binds[6], (AppCompatTextView) binds[1], (LinearLayout) binds[7]
                , (RelativeLayout) binds[8], (RelativeLayout) binds[9], (AppCompatTextView) binds[10]
                , (LinearLayout) binds[11], (RelativeLayout) binds[12], (RelativeLayout) binds[13]
                , (AppCompatTextView) binds[14], (LinearLayout) binds[15], (RelativeLayout) binds[16]
                , (RelativeLayout) binds[17], (AppCompatTextView) binds[18], (Button) binds[27]);

        rootContainer = (LinearLayout) binds[0];
        // The root container was found through its layout tag; the tag is cleared once the view is
        // held in a field.
        rootContainer.setTag(null);

        // setRootTag stores this binding on the root view so DataBindingUtil can later retrieve it
        // from that view.
        setRootTag(view);
        // Marks everything dirty and schedules the first bind, so a new binding always reports
        // pending work until it executes.
        invalidateAll();
    }

    /**
     * Pending-work bits; only bit 1 is ever set. It starts at -1, but the constructor's
     * invalidateAll resets it to 1 before any bind runs.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings next runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is accepted and the value is ignored without
        // being stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so executing only clears the flag, under the
            // same lock invalidateAll uses.
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and no field change
        // ever triggers a rebind.
        return false;
    }
}
