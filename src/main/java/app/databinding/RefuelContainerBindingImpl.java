/*
 * Binds a root linear layout that includes a keypad layout, whose binding becomes a child of this
 * one. Invalidation, pending checks, the lifecycle owner and rebinding are all passed down to that
 * child. Changes the child reports as observable field 0 mark this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class RefuelContainerBindingImpl extends TransactionConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The include sits inside the view in slot 0 (the root) and its binding goes to slot 1,
        // hence an array of 2; no views are found by id.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"layout_refuel_amount"}, new int[]{1}, new int[]{R.layout.layout_refuel_amount});
        viewIds = null;
    }

    private long dirtyFlags = -1L;

    public RefuelContainerBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, includes, viewIds));
    }

    private RefuelContainerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 1 is the count of observed fields: the keypad binding is tracked as local field 0.
        super(component, root, 1
                , (LinearLayout) bindings[0]
                , (LayoutAmountKeypadBinding) bindings[1]);
        this.rootLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full rebind and is kept apart from bit 0, which
            // onAmountChanged sets.
            dirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding or the keypad child still has changes not yet
        // applied.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The keypad gets the same owner, so its observers follow the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAmountChanged((LayoutAmountKeypadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAmountChanged(LayoutAmountKeypadBinding Amount, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the keypad sets bit 0 and returns true; for example, flags 0
            // become 0x1. Any other id is ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flags are reset before the child runs, so a change the child raises while binding stays
        // pending for the next pass.
        executeBindingsOn(headerBinding);
    }
}
