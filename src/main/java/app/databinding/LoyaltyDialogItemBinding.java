/*
 * Concrete binding for a loyalty dialog row made of a detail text and a color view inside a
 * LinearLayout root. The public constructor has mapBindings fill a three-slot array and passes
 * slots 2 and 1 to AbstractLoyaltyDialogItemBinding. It keeps slot 0 as the root and marks the
 * binding dirty. Binding state is one flag: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings sets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LoyaltyDialogItemBinding extends AbstractLoyaltyDialogItemBinding {

    /**
     * Overwritten to 1 by the constructor's invalidateAll before any caller can read it.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the detail text and slot 2 the color view; slot 0 is the root.
        viewIdMap.put(R.id.list_item_loyalty_dialog_detail, 1);
        viewIdMap.put(R.id.list_item_loyalty_dialog_color, 2);
    }

    public LoyaltyDialogItemBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Three slots: root, detail text and color view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts,
                viewIdMap));
    }

    private LoyaltyDialogItemBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The color view (slot 2) comes before the detail text (slot 1) because that is the
        // superclass parameter order.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before this binding is attached to it with setRootTag.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requested outside the lock, after the flag is already set.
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
        // Returns false because the superclass was constructed with zero local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and its value dropped.
        return true;
    }
}
