/*
 * Binds a loyalty history screen whose root is a LinearLayout. A date text, a list view and an
 * empty-state text are found by id and given to AbstractLoyaltyHistoryFragmentBinding. mapBindings
 * fills a four-slot array from the root, with slot 0 holding the root itself. No variables are
 * bound: invalidateAll sets one dirty bit and requests a rebind, and executeBindings only clears
 * that bit. As a result, hasPendingBindings reports true from construction until the first
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LoyaltyHistoryFragmentBinding extends AbstractLoyaltyHistoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.fragment_history_date_text, 1);
        viewIds.put(R.id.fragment_loyalty_history_list_view, 2);
        viewIds.put(R.id.fragment_loyalty_history_empty_view, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with all bits set. invalidateAll, called from the constructor, then sets it to
     * 1.
     */
    private long dirtyFlags = -1;

    public LoyaltyHistoryFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIds));
    }

    private LoyaltyHistoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the date text (slot 1), then the empty view (slot 3), then the list
        // (slot 2); the two TextView slots would still compile if swapped.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (ListView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whichever bits are set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
