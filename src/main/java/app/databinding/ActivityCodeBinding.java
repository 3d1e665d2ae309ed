/*
 * Binds a screen whose root LinearLayout holds an image, a number text and a clipboard image, and
 * hands those three views to AvatarHeaderBinding. The public constructor has mapBindings fill a
 * four-slot array from the view tree, and the private constructor unpacks that array by slot. No
 * variables or observables are wired in, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ActivityCodeBinding extends AvatarHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root
     * LinearLayout.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.activity_code_image, 1);
        viewIds.put(R.id.activity_code_number, 2);
        viewIds.put(R.id.activity_code_clipboard, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root plus the three ids above, so the slots run from 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ActivityCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag marks root with this binding, so the
        // view can be traced back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initialisers run after super returns, so this replaces the all-ones start
                // value with the single bit 0x1 before requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Nothing is written to views, so this pass only clears the flag, and
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
