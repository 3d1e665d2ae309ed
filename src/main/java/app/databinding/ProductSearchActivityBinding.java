/*
 * Binds a product search screen whose root is a ConstraintLayout. A toolbar, an included search
 * layout and a RecyclerView are handed to AbstractProductSearchActivityBinding. Unlike the simpler
 * screens, this binding owns a child binding, listLayout, for the included layout. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are each forwarded to that child. A
 * change reported on local field 0 sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class ProductSearchActivityBinding extends AbstractProductSearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Declares that the root (slot 0) contains one include, tagged layout_product_search.
        // mapBindings binds that include with the given layout and stores it in slot 2, while the
        // toolbar and recycler stay plain views in slots 1 and 3.
        includedLayouts.setIncludes(0, new String[]{"layout_product_search"}, new int[]{2}, new int[]{R.layout.layout_product_search});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.activity_alt_search_product_recycler, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ProductSearchActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIds));
    }

    private ProductSearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, which leaves room for one observed local field. The toolbar slot
        // may be null; in that case null is passed instead of calling bindView.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (ProductSearchBinding) bindings[2], (bindings[1] != null) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);

        // Marks listLayout as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.listLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2l;
        }
        // The child is invalidated as well, so a full rebind also refreshes the included search
        // layout.
        this.listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending here, even when this binding's own flags
        // are clear.
        if (this.listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProductSearchChanged((SearchEditCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onProductSearchChanged(SearchEditCardBinding ProductSearch, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding works with the same lifecycle owner as this one.
        this.listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings, because this binding has no expressions of its own to
        // apply.
        ViewDataBinding.executeBindingsOn(this.listLayout);
    }
}
