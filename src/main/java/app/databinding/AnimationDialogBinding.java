/*
 * Binds a dialog layout made of a root LinearLayout and one AnimationProgress view. The public
 * constructor maps the inflated hierarchy into a slot array. The private constructor hands slot 1
 * to the superclass, keeps slot 0 as the root, then marks everything dirty. No variables or
 * observable fields are bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.AnimationProgress;

public class AnimationDialogBinding extends AnimationProgressBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands in slot 1 of the mapped array. Slot 0 holds the root that
        // the constructor casts, which is why mapBindings is told the array has 2 slots.
        sViewsWithIds.put(R.id.dialog_animation_image, 1);
    }
    @NonNull
    private final LinearLayout                        contentLayout;

    /**
     * Starts with every bit set, so the binding reads as pending until executeBindings runs.
     * invalidateAll in the constructor narrows it to a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public AnimationDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AnimationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AnimationProgress) bindings[1]
            );
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate the root during mapping.
        this.contentLayout.setTag(null);

        setRootTag(root);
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
        // The flag is read under the same lock that invalidateAll and executeBindings write under,
        // so each thread sees the latest value.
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

    /**
     * There are no views to write, so the pass only resets the flag; hasPendingBindings then
     * returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    }
