/*
 * Finds the seven id-tagged views of an error layout under a SwipeRefreshLayout root and passes
 * all eight views to the HomeParkingErrorBinding constructor. Its only state is a dirty flag that
 * invalidateAll sets before requesting a rebind and executeBindings clears without changing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class HomeParkingErrorBindingImpl extends HomeParkingErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_eni_parking_error_image, 1);
        sViewsWithIds.put(R.id.fragment_home_eni_parking_error_title, 2);
        sViewsWithIds.put(R.id.fragment_home_eni_parking_error_content_text, 3);
        sViewsWithIds.put(R.id.fragment_home_eni_parking_button_container, 4);
        sViewsWithIds.put(R.id.fragment_home_transparent_button, 5);
        sViewsWithIds.put(R.id.fragment_home_yellow_button, 6);
        sViewsWithIds.put(R.id.fragment_home_reserve_button, 7);
    }

    /**
     * The array has 8 slots: the root at 0 and the seven ids of sViewsWithIds at 1 to 7.
     */
    public HomeParkingErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeParkingErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the SwipeRefreshLayout root, is the fourth superclass argument, so no separate
        // root field is kept; the buttons arrive as slots 7, 5, 6, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tag on the superclass's refreshLayout view, then setRootTag records this
        // binding on root and invalidateAll requests the first rebind.
        this.refreshLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is all it does, so hasPendingBindings turns false while the views keep
     * their values.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
