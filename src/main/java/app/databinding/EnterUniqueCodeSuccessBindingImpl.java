/*
 * Binds a layout whose root LinearLayout contains a single button, and hands the button to the
 * ButtonBinding constructor. mapBindings fills a two-slot array, with slot 0 the root and slot 1
 * the button from viewsWithIds. No variables or observable fields exist, so the binding cycle only
 * sets and clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class EnterUniqueCodeSuccessBindingImpl extends ButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.activity_enter_unique_code_success_button, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    private long dirtyFlags = -1;

    public EnterUniqueCodeSuccessBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 has to cover every slot in viewsWithIds plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
private EnterUniqueCodeSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag used to locate the root, so the view's tag is free again.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; hasPendingBindings stays true until that pass clears the
        // flag.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
