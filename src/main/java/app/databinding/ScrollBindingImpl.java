/*
 * Binds a layout made of a single ScrollView with no ids, includes, variables or observable
 * fields. Construction maps one slot, the root, keeps it and marks the binding dirty.
 * executeBindings then has nothing to apply and only clears the flag, after which
 * hasPendingBindings returns false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollBindingImpl extends EmptyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view carries an id this binding needs, so both tables are null and mapBindings fills
        // only slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    private long dirtyFlags = -1;

    public ScrollBindingImpl(DataBindingComponent comp, @NonNull View root) {
        this(comp, root, mapBindings(comp, root, 1, sIncludes, sViewsWithIds));
    }

    private ScrollBindingImpl(DataBindingComponent comp, View root, Object[] bindings) {
        // The superclass takes no views, only the component, the root and zero observable fields.
        super(comp, root, 0
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
