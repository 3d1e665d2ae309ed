/*
 * Binds a screen made of a list inside a root linear layout. No variables or expressions are
 * applied, so rebinding only resets the dirty state. The constructor finds both views, tags the
 * root and schedules a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ProfileLoyaltyListBindingImpl extends ProfileLoyaltyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * The root is held here because the parent type receives only the list.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_profile_loyalty_list_list, 1);
    }

    public ProfileLoyaltyListBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Two slots: the root layout at 0, and the list at 1, found by its id.
        this(component, root, mapBindings(component, root, 2, includes, viewIds));
    }

    private ProfileLoyaltyListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ListView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the binding later be found from the root
        // view; invalidateAll runs last, once every field is assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Cleared under the same lock that hasPendingBindings takes, so it reports false after
            // this returns until the next invalidation.
            this.dirtyFlags = 0;
        }
    }
}
