/*
 * Binds the loyalty intro screen inside a ScrollView root: an intro layout and text, a
 * LinearListView for privacy entries, and skip and continue buttons. These are handed to
 * LinearListBinding from a six-slot array. There is no data to bind, so invalidateAll marks the
 * binding dirty and executeBindings only clears that mark.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LoyaltyIntroBinding extends LinearListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.fragment_loyalty_intro_intro_layout, 1);
        viewIds.put(R.id.fragment_loyalty_intro_intro_text, 2);
        viewIds.put(R.id.fragment_loyalty_intro_privacy_list, 3);
        viewIds.put(R.id.fragment_loyalty_intro_skip_button, 4);
        viewIds.put(R.id.fragment_loyalty_intro_continue_button, 5);
    }
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public LoyaltyIntroBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the ScrollView root at 0 and the five ids above at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private LoyaltyIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The continue button at slot 5 is passed first and the skip button at slot 4 last. The
        // superclass constructor order decides which field each one lands in.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.linearlistview.LinearListView) bindings[3]
            , (android.widget.Button) bindings[4]
        );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Clearing the ScrollView's tag before setRootTag leaves root tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the constructor calls invalidateAll, this returns true from construction
            // until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
