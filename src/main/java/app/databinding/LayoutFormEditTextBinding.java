/*
 * Binds a form-field layout under a ConstraintLayout root and passes its title, edit text, bottom
 * image and bottom text to FormEditTextBaseBinding. Nothing is bound by expression, so the single
 * dirty bit only records whether a rebind is still owed after creation or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFormEditTextBinding extends FormEditTextBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids get slots 1 to 4 and the root takes slot 0, which is why mapBindings is given
        // a size of 5.
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_form_edit_text_title, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_form_edit_text_edittext, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_form_edit_text_bottom_image, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_form_edit_text_bottom_text, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFormEditTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFormEditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in this order: image, bottom text, edit text, title. That is
        // slot order 3, 4, 2, 1, not 1 to 4, so each cast must line up with the parameter it
        // feeds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tag used to find the root during mapping, leaving it free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and reported as set, but nothing is stored, because this layout
        // declares no variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view value depends on data, so resetting the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
