/*
 * Finds six views of a ScrollView-rooted layout by ID and passes them to ParkingSummaryBinding's
 * constructor, keeping the ScrollView itself as a private root. With no variables and no includes,
 * binding only sets and clears a dirty flag, and the constructor's invalidateAll schedules the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AttachmentSourceBinding extends ParkingSummaryBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 6 hold these views, giving the 7 passed to
        // mapBindings; for example the gallery ID lands in slot 3, the second superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.multicard_lock_attachment_source_title, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.multicard_lock_attachment_source_camera, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.multicard_lock_attachment_source_gallery, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.show_skip_button_layout, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.skip_attachment_button_subtitle, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.skip_attachment_button, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;

    public AttachmentSourceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AttachmentSourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slots 2, 3 and 1
        // come first; each cast must match the real view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag mapBindings read on the root, before setRootTag stores this
        // binding there.
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending; one bit suffices since there are no
                // variables.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the flag is the whole bind, as no view takes a value from an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
