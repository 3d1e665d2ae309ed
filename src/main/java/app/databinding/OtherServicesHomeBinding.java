/*
 * Binds a screen whose FrameLayout root holds a LinearLayout with an included toolbar and a
 * RecyclerView. mapBindings fills four slots: the FrameLayout (0), RecyclerView (3) and toolbar
 * (2) go to RecyclerFrameBinding, and the LinearLayout (1) stays private. executeBindings only
 * clears the dirty flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class OtherServicesHomeBinding extends RecyclerFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.activity_other_services_home_recycler, 3);
    }

    @NonNull
    private final android.widget.LinearLayout contentLayout;
    private  long dirtyFlags = -1L;

    public OtherServicesHomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OtherServicesHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar view is wrapped by LayoutToolbarBinding.bindView, or passed as null when
        // slot 2 is empty.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , bindings[2] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null
        );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // container is a superclass field filled by the super call, so its tag can be cleared only
        // once that call has returned.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted, and nothing is stored.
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
            this.dirtyFlags = 0;
        }
    }
}
