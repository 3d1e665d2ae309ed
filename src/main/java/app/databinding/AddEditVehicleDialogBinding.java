/*
 * Finds every identified view of a dialog layout, plus one included progress layout, in a single
 * walk of the view tree, then hands them to FormLayoutBinding's constructor by slot number. The
 * static tables fix the slots: slot 0 is the root RelativeLayout, slot 1 the container that holds
 * the include, slot 2 the included LayoutProgressBinding, and slots 3 to 28 the views keyed by ID.
 * The layout declares no variables, so the dirty flag only records that a bind is pending.
 * Invalidation, pending checks, binding and lifecycle changes are all passed on to the included
 * progress binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AddEditVehicleDialogBinding extends FormLayoutBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 29 must equal the count given to mapBindings: one slot each for the root, the tagged
        // container, the include and the 26 ID-keyed views (indexes 0 to 28).
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The view in slot 1 holds a layout_progress include whose binding is stored at index 2,
        // which is why the constructor casts bindings[2] to LayoutProgressBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress"},
            new int[] {2},
            new int[] { com.garsalio.enilive.R.layout.layout_progress});
        // Each ID maps to the slot where mapBindings stores the view it finds; for example the
        // insert button ID goes to slot 27, which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_toolbar, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_toolbar_title, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_toolbar_close_icon, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_title, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_subtitle, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_car_type_cardview, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_car_type_container, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_moto_type_cardview, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_moto_type_container, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_details_container, 12);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_choose_style_container, 13);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_styles_grid_recycler, 14);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_data_container, 15);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_nickname_container, 16);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_nickname_edit_text, 17);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_plate_container, 18);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_plate_title, 19);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_plate_edit_text, 20);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_nation_container, 21);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_nation_title, 22);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_nation_spinner, 23);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_nation_spinner_divider, 24);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_foreign_plate_info_container, 25);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_foreign_plate_info_text, 26);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_insert_button, 27);
        sViewsWithIds.put(com.garsalio.enilive.R.id.dialog_add_edit_vehicle_bottom_info_text, 28);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout4;
    /**
     * Binding of the included progress layout; every state-changing method below also acts on it.
     */
    private final LayoutProgressBinding progressBinding;

    public AddEditVehicleDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 29-element array that the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AddEditVehicleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type in the layout, and the argument order must match
        // FormLayoutBinding's parameters; a wrong slot fails the cast or wires a view to the wrong
        // field. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Spinner) bindings[23]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tag that mapBindings used to locate the inherited sixthContainer view,
        // so it does not stay on the view.
        this.sixthContainer.setTag(null);
        this.rootLayout4 = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag is cleared the same way before setRootTag stores this binding on
        // it.
        this.rootLayout4.setTag(null);
        this.progressBinding = (LayoutProgressBinding) bindings[2];
        // Links the progress binding to this one as its containing binding, so it is handled as
        // part of this layout.
        setContainedBinding(this.progressBinding);
        // Stores this binding on root so it can be looked up from the view.
        setRootTag(root);
        // Must come after progressBinding is assigned, because invalidateAll calls
        // progressBinding.invalidateAll and would fail on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; any nonzero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Without this the included progress views would not be rebound.
        progressBinding.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending for the whole layout even when this flag
        // is clear.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before binding, so an invalidate that arrives during the pass
            // sets the flag again rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(progressBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
