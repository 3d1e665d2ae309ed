/*
 * Concrete binding for a home-screen service row made of a container, an image and a label, with a
 * LinearLayout as its root. The public constructor has mapBindings fill a four-slot array, where
 * slot 0 is the root and slots 1 to 3 are the ids in viewIdMap. The remaining methods only manage
 * one dirty flag: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0
 * without updating any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemOtherServiceHomeBinding extends OtherServiceHomeItemBinding {

    /**
     * Starts at -1, but the constructor always ends with invalidateAll, which sets it to 1.
     */
    private long dirtyFlags = -1;

    /**
     * The superclass does not store the root, so this class keeps it privately.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value is the slot where mapBindings places the view with that id.
        viewIdMap.put(R.id.list_item_other_service_home_container, 1);
        viewIdMap.put(R.id.list_item_other_service_home_image, 2);
        viewIdMap.put(R.id.list_item_other_service_home_label, 3);
    }

    public ListItemOtherServiceHomeBinding(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // The slot count 4 is one root slot plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts,
                viewIdMap));
    }

    private ListItemOtherServiceHomeBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Slots 1, 2 and 3 go to the superclass in index order. Each cast must match the view type
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1],
                (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking the lock used by invalidateAll and hasPendingBindings keeps reads and writes
            // of the flag consistent across threads.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered; the local field count
        // passed to the superclass was 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports true for any variable id.
        return true;
    }
}
