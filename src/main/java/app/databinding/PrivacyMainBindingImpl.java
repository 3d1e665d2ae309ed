/*
 * Binds the main privacy screen: a toolbar include and two IconLabelActionView entries under a
 * LinearLayout root. mapBindings fills four slots. The two action views go to PrivacyMainBinding,
 * cast from slots 2 and 3, and slot 1 is wrapped with LayoutToolbarBinding.bindView. There are no
 * variables, so after invalidateAll the only work left for executeBindings is to clear the dirty
 * flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PrivacyMainBindingImpl extends PrivacyMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_privacy_main_app_cta, 2);
        sViewsWithIds.put(R.id.activity_privacy_main_loyalty_cta, 3);
    }

    public PrivacyMainBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PrivacyMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing toolbar view in slot 1 yields a null toolbar binding rather than a bindView
        // call on null; slots 2 and 3 share a type, so their order must follow the parent's
        // parameters.
        super(bindingComponent, root, 0
            , (com.garsalio.mpay.ui.IconLabelActionView) bindings[2]
            , (com.garsalio.mpay.ui.IconLabelActionView) bindings[3]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is accepted and reported as set, yet nothing is stored, so setting a
     * variable never changes a view or marks the binding dirty.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
