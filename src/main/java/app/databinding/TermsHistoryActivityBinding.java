/*
 * Binds a terms history screen whose root is a LinearLayout. A toolbar, title and subtitle texts,
 * and a RecyclerView are found by id and passed to RecyclerTwoTextBinding. The public constructor
 * scans the root once into a five-slot array, with slot 0 holding the root, and the private
 * constructor casts each slot. No variables are bound, so dirtyFlags only marks that a rebind was
 * requested, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class TermsHistoryActivityBinding extends RecyclerTwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 4 come from these ids. The count of 5 given to mapBindings leaves slot 0 for
        // the root.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.activity_terms_history_title, 2);
        viewIds.put(R.id.activity_terms_history_subtitle, 3);
        viewIds.put(R.id.activity_terms_history_recycler_view, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public TermsHistoryActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIds));
    }

    private TermsHistoryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: recycler (4), subtitle (3), title (2), then the toolbar.
        // The toolbar is null when slot 1 holds no view; otherwise it is wrapped by
        // LayoutToolbarBinding.bindView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (bindings[1] != null) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);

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
            // Any nonzero flag means a rebind is still owed.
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
