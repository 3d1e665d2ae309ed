/*
 * Binds a layout whose root is a LinearLayout and hands its list view, found by id, to
 * ListBinding. The public constructor scans the root once with mapBindings into a two-slot array,
 * with slot 0 holding the root and slot 1 the list, and the private constructor unpacks it. No
 * variables or observed fields are bound, so dirtyFlags only records that a rebind was requested,
 * and executeBindings just clears it.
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

public class EarnPartnerListBinding extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 1 must stay below the count of 2 given to mapBindings, since slot 0 is taken by the
        // root.
        viewIds.put(R.id.fragment_earn_partner_list, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 1.
     */
    private long dirtyFlags = -1;

    public EarnPartnerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includedLayouts, viewIds));
    }

    private EarnPartnerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared first so that setRootTag can then store this binding on the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the instance lock because executeBindings clears the same field under that
        // lock.
        synchronized (this) {
            dirtyFlags = 1l;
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
