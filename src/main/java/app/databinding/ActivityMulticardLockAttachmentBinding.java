/*
 * Binds the multicard lock attachment screen. mapBindings fills a 9-slot array from the id table,
 * and the private constructor casts slots 1 to 8 into the superclass's view and toolbar fields.
 * With no variables, includes or observed fields, the remaining methods only set, report and clear
 * one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ActivityMulticardLockAttachmentBinding extends MulticardLockAttachmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the array slot the constructor reads; slot 0 is the root, which is why the
     * array has 9 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.multicard_lock_attachment_header, 2);
        sViewsWithIds.put(R.id.locked_card_pan, 3);
        sViewsWithIds.put(R.id.locked_card_plate, 4);
        sViewsWithIds.put(R.id.locked_card_driver_name, 5);
        sViewsWithIds.put(R.id.locked_card_lock_cause, 6);
        sViewsWithIds.put(R.id.locked_card_lock_file_status, 7);
        sViewsWithIds.put(R.id.multicard_lock_attachment_fragment_container, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityMulticardLockAttachmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMulticardLockAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super declares no observed local fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[8]
            , (ConstraintLayout) bindings[2]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
            );
        // Clears the root's binding tag, then tags the root with this binding and schedules the
        // first bind.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound; executeBindings only resets it.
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
        // Any variable id is accepted without storing the value.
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
            mDirtyFlags = 0;
        }
    }
}
