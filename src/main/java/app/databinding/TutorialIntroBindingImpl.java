/*
 * Binds a tutorial intro screen: a close ImageView and skip and start Buttons under a
 * RelativeLayout root. mapBindings fills four slots from sViewsWithIds. The constructor gives
 * slots 1 to 3 to ImageButtonsBinding, keeps slot 0 as rootLayout, and then calls invalidateAll to
 * schedule a rebind. With no variables, that rebind only resets the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class TutorialIntroBindingImpl extends ImageButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_tutorial_intro_close_cta, 1);
        sViewsWithIds.put(R.id.activity_tutorial_intro_skip_tutorial_button, 2);
        sViewsWithIds.put(R.id.activity_tutorial_intro_start_tutorial_button, 3);
    }

    public TutorialIntroBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TutorialIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are both Button; swapping them would compile and run but exchange the skip
        // and start buttons.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for any id without storing anything, so code that sets variables gets neither
     * an error nor an effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The data binding framework calls this when a rebind runs; clearing the flags here is what
     * makes hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
