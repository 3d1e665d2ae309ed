/*
 * Binds a layout made of a single divider view. Because idToIndex is null, mapBindings fills a
 * one-slot array with just that view, which is handed to the superclass. There are no variables or
 * observable fields, so rebinding only toggles mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBindingImpl extends ListItemDividerBinding {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view ids need mapping; only slot 0 is filled.
     */
    private final static SparseIntArray idToIndex = null;

    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SingleViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1,
                includes, idToIndex));
    }

    private SingleViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        super(bindingComponent, root, 0, 
            ((View) bindings[0])
        );
        // divider is an inherited field, read here only after super has run.
        divider.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the rebind that clears them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        switch(variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
