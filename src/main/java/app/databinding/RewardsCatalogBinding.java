/*
 * Binds a five-slot list layout into the ConstraintListBinding superclass: a root
 * ConstraintLayout, a toolbar, two text views and a RecyclerView. There are no includes and no
 * local fields, so the flag only records invalidation, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RewardsCatalogBinding extends ConstraintListBinding {

    /**
     * This layout has no includes, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final android.util.SparseIntArray ID_VIEW_MAP;
    static {
        ID_VIEW_MAP = new android.util.SparseIntArray();
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.toolbar, 1);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.tv_title_catalogo, 2);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.tv_sub_title_catalogo, 3);
        ID_VIEW_MAP.put(com.garsalio.enilive.R.id.recy_win_rewards, 4);
    }

    public RewardsCatalogBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 slots are 0 for the root, 1 for the toolbar, 2 and 3 for the text views, and 4 for
        // the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, ID_VIEW_MAP));
    }
    private RewardsCatalogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike PendingPaymentBinding, which keeps its root locally, this constructor passes the
        // slot-0 root to super. The two TextViews are passed as slot 3 then slot 2, following the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tag on the superclass's constraintLayout view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; the constructor's call overwrites the all-ones initial
                // value with it.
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

    /**
     * The empty switch matches the local field count 0 passed to super, so every call returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clearing the flag is the whole pass; hasPendingBindings then returns false until the next
     * invalidateAll.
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
