/*
 * Binds a three-slot layout into the FrameProgressBinding superclass: a ConstraintLayout root, a
 * toolbar and a FrameLayout container. With no includes and no local fields, the dirty flag only
 * tracks invalidation (0x1), and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PendingPaymentBinding extends FrameProgressBinding {

    /**
     * Null because this layout declares no includes; mapBindings accepts it that way.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final android.util.SparseIntArray ID_VIEW_MAP;
    static {
        ID_VIEW_MAP = new android.util.SparseIntArray();
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.toolbar, 1);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.activity_multiple_pending_payment_container, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public PendingPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 3 slots are 0 for the root, 1 for the toolbar and 2 for the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, ID_VIEW_MAP));
    }
    private PendingPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, onFieldChange has nothing to handle. The toolbar is wrapped only
        // when a view was found for slot 1; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root container.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind; the constructor's call replaces the all-ones
                // initial value with it.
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
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flag and sets no view values, so hasPendingBindings reports false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
