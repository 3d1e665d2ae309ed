/*
 * Binds a dialog layout that declares no variables. The public constructor maps the inflated tree
 * into a seven-slot array. The private constructor passes six of those slots to the base class and
 * keeps slot 0 as the root. A single dirty-flag word drives the rebind cycle: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it. Because no
 * expressions are bound, executeBindings changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DialogLayoutBinding extends AbstractDialogLayoutBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main_image, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.layout_message, 3);
        sViewsWithIds.put(R.id.layout_buttons_container, 4);
        sViewsWithIds.put(R.id.layout_primary_button, 5);
        sViewsWithIds.put(R.id.layout_secondary_button, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout3;

    public DialogLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 is the root plus six id-mapped views. It must exceed the highest slot
        // in sViewsWithIds, which is 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order. Slot 4 (the buttons
        // container) comes first, then slot 1 (the main image), then slot 3, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapping relied on, so the root's tag is free for app code.
        this.rootLayout3.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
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
