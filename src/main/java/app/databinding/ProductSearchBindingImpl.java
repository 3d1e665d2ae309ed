/*
 * Binds a search bar laid out as a card holding a text field and a cancel image, with no variables
 * or expressions to apply. The constructor finds the views, marks everything dirty and schedules a
 * rebind, and executeBindings then only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ProductSearchBindingImpl extends ProductSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // card and has no entry here.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_product_search_text, 1);
        viewIds.put(R.id.layout_product_search_cancel_button, 2);
    }

    /**
     * Any non-zero value means a rebind is pending; invalidateAll replaces this starting value
     * with 1 before the first rebind.
     */
    private long dirtyFlags = -1L;

    public ProductSearchBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, includes, viewIds));
    }

    private ProductSearchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the cancel image from
        // slot 2, the text field from slot 1, then the root card from slot 0. The 0 means no
        // observable fields are tracked.
        super(component, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
                );
        this.containerView.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it schedules sees every field assigned and the root already
        // tagged with this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
