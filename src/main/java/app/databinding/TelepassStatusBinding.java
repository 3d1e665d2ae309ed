/*
 * Finds the views of a status screen by id and hands them to its superclass, binding three
 * included layouts and the toolbar through their own binding classes first. It also keeps the root
 * ConstraintLayout for itself. As in the other concrete bindings, there are no variables or
 * observed fields, so the only state is a dirty flag. invalidateAll sets the flag, executeBindings
 * clears it, and the constructor calls invalidateAll last to schedule the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class TelepassStatusBinding extends TelepassStatusBindingBase {

    /**
     * With no IncludedLayouts table, the included layouts in slots 2 to 5 are found by id like any
     * other view. The constructor then binds each one to its own binding class.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A view id is paired with its slot in the 14-slot array. Slot 0 is the root; slot 1 has
        // no id entry here, so it is not located through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.activity_telepass_status_include_progress_view_progress_status, 3);
        sViewsWithIds.put(R.id.activity_telepass_status_include_user_information_reservation, 4);
        sViewsWithIds.put(R.id.activity_telepass_status_user_info_card, 5);
        sViewsWithIds.put(R.id.activity_telepass_status_title_1, 6);
        sViewsWithIds.put(R.id.activity_telepass_status_title_2, 7);
        sViewsWithIds.put(R.id.activity_telepass_status_title_3, 8);
        sViewsWithIds.put(R.id.activity_telepass_status_fb_reservation_helper, 9);
        sViewsWithIds.put(R.id.activity_telepass_status_iv_qr_status_reservation, 10);
        sViewsWithIds.put(R.id.activity_telepass_status_qrcode_image, 11);
        sViewsWithIds.put(R.id.activity_telepass_status_qrcode_text, 12);
        sViewsWithIds.put(R.id.activity_telepass_status_btn_close, 13);
    }
    /**
     * Starting at -1 marks bindings as pending until the first executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TelepassStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the root, slot 1 and the twelve ids from 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TelepassStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included slot is checked for null before it is bound with its own class's static
        // method. If a view is absent, for example if R.id.toolbar is not found and slot 2 is
        // null, the superclass receives null for that nested binding.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , bindings[5] != null ? UserInfoCardBinding.bind((android.view.View) bindings[5]) : null
            , bindings[3] != null ? ProgressStepsBinding.fromView((android.view.View) bindings[3]) : null
            , bindings[4] != null ? ServicePointCardBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[2] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null
            );
        // Clears the lookup tag on layoutContent so that view is not taken for a binding marker
        // again.
        this.layoutContent.setTag(null);
        // Slot 0, the root ConstraintLayout, is not passed to the superclass, so this class keeps
        // its own reference. The assignment can only happen after the superclass call.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty bit and requests the first rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass only resets the dirty flags; none of the located views receive values here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
