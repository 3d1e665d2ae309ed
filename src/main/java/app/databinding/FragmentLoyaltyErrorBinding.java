/*
 * Binds a layout whose views carry no bound values, exposing two linear layouts, two text views
 * and two buttons through SplitButtonBinding. The constructor maps the root's views into 7 slots
 * using VIEW_IDS, passes slots 1–6 up, keeps slot 0 as the ScrollView root and calls
 * invalidateAll. A single pending flag then exists until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentLoyaltyErrorBinding extends SplitButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fragment_loyalty_insert_code_intro_layout, 1);
        VIEW_IDS.put(R.id.fragment_loyalty_insert_code_intro_text, 2);
        VIEW_IDS.put(R.id.fragment_loyalty_code_error_layout, 3);
        VIEW_IDS.put(R.id.loylty_virtualization_error_text, 4);
        VIEW_IDS.put(R.id.loylty_virtualization_skip_button, 5);
        VIEW_IDS.put(R.id.loylty_virtualization_secondary_button, 6);
    }

    @NonNull
    private final ScrollView root;
    private long dirtyFlags = -1;

    public FragmentLoyaltyErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private FragmentLoyaltyErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments are positional and come in same-typed pairs (LinearLayout from
        // slots 3 then 1, TextView from 2 then 4, Button from 6 then 5). Reordering them would
        // still compile but wire the wrong views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (Button) bindings[6]
                , (Button) bindings[5]
        );
        this.root = (ScrollView) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    /**
     * Only resets the flag; there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * No observed fields exist, so every change notification is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value, so callers cannot tell from the result
     * that this layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
