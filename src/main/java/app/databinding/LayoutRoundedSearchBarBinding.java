/*
 * Binds a rounded search bar, whose root LinearLayout wraps a main container with a left image, an
 * edit text and a right image. These views go to SearchBarBinding. There are no data expressions,
 * so rebinding only resets the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRoundedSearchBarBinding extends SearchBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The main container takes slot 1 and the root takes slot 0, so these are two distinct
        // LinearLayouts despite sharing a type.
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_searchbar_main_container, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_searchbar_left_image, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_searchbar_edit_text, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.layout_searchbar_right_image, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutRoundedSearchBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRoundedSearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in this order: edit text, left image, container, right image,
        // which is slots 3, 2, 1, 4. Keep casts matched to parameters when editing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets the tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the pending flag is raised only after every field has been assigned.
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
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored, since no variable is declared here.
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
            // No views depend on data, so this only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
