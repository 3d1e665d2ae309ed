/*
 * Binds a layout whose LinearLayout root holds a checkbox and a text view; both are found by id in
 * slots 1 and 2 and handed to ListItemCheckboxFilterBinding. It has no variables or expressions,
 * so a binding pass only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class CheckboxFilterItemBinding extends ListItemCheckboxFilterBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.list_item_checkbox_filter_check, 1);
        ids.put(R.id.list_item_checkbox_filter_text, 2);
        viewIds = ids;
    }

    public CheckboxFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the slot count: the root in slot 0 plus the two views found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings
            // reports false afterward.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Accepts any id and ignores the value, returning true although the layout declares no
        // variables.
        return true;
    }

    private CheckboxFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Zero local fields are registered; the root in slot 0 has its tag cleared before
        // setRootTag and the first invalidateAll.
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
