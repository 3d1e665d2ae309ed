/*
 * Binds the views of a scrolling success screen to the fields of its superclass: a close icon, a
 * card image, a message text and a close button. The constructor maps the layout once, hands the
 * four child views up and marks everything dirty so that one rebind is queued. There are no
 * variables and no observed fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityLockMulticardSuccessBinding extends ButtonImageBinding  {

    /**
     * There are no included layouts, so mapBindings matches views only through sViewsWithIds and
     * the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps each view id to its slot in the bindings array: the icon to 1, the image to 2, the
     * message to 3 and the button to 4. Slot 0 is the root ScrollView, read back below as
     * rootScroll.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.lock_multicard_close_icon, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.lock_success_card_image, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.multicard_lock_success_message, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.lock_multicard_close_button, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootScroll;

    public ActivityLockMulticardSuccessBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLockMulticardSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing observable is registered, so onFieldChange has nothing to
        // handle. The casts follow the superclass parameter order, not slot order, so slot 4, the
        // button, comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Tags the root with this binding, so looking up the binding from the root view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit here, and setting it replaces the all-ones start
                // value.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            // There is nothing to push into views, so executing bindings only clears the flag.
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
