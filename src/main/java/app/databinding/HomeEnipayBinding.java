/*
 * Maps three view slots of the layout (the root, the toolbar and a fragment container) into
 * FrameScreenBinding and tracks one dirty flag. There are no variables or observed fields, so
 * invalidateAll only sets the flag to 1 and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is still non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class HomeEnipayBinding extends FrameScreenBinding {

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeEnipayBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdsToIndex));
    }

    private HomeEnipayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2],
                bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // No include layouts, so mapBindings receives null for them.
        includes = null;
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.toolbar, 1);
        viewIdsToIndex.put(R.id.activity_home_enipay_fragment_container, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is told of zero observed fields, so no change is handled here.
        return false;
    }
}
