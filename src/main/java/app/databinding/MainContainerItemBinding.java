/*
 * Concrete binding for a rounded item whose root is a CardView holding a LinearLayout container
 * and a text label. mapBindings fills a three-slot array, and the constructor passes all three
 * slots to RoundedLabelItemBinding, so the root is stored in the superclass's cardView field
 * instead of a private one. The remaining methods only manage one dirty flag: invalidateAll sets
 * it, executeBindings clears it without updating views, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class MainContainerItemBinding extends RoundedLabelItemBinding {

    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the container and slot 2 the label; the root takes slot 0.
        viewIdMap.put(R.id.list_item_main_container, 1);
        viewIdMap.put(R.id.list_item_label, 2);
    }

    public MainContainerItemBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The count 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts,
                viewIdMap));
    }

    private MainContainerItemBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Passed in the superclass order of root (0), label (2), container (1). A type mismatch in
        // any cast throws ClassCastException here.
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[2],
                (LinearLayout) bindings[1]);

        // The root reference is available through the inherited cardView field, so its tag is
        // cleared there before setRootTag attaches this binding.
        this.cardView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag marks the binding as up to date, even though no view is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: a nonzero flag (1 after invalidateAll) returns true; 0 after
            // executeBindings returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
