/*
 * Binds a parking subscription list: a RecyclerView, an empty view with its message, and a
 * container with two buttons, all under a LinearLayout root. The public constructor has
 * mapBindings fill seven slots from sViewsWithIds, and the private one passes six typed views to
 * ButtonListBinding and keeps the root. With no variables, a requested rebind only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ParkingSubscriptionsListBindingImpl extends ButtonListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6 and the root takes slot 0, giving the size of 7 passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_eni_parking_subscriptions_list_recycler, 1);
        sViewsWithIds.put(R.id.fragment_eni_parking_subscriptions_list_empty_view, 2);
        sViewsWithIds.put(R.id.fragment_eni_parking_subscriptions_list_empty_message, 3);
        sViewsWithIds.put(R.id.fragment_eni_parking_subscriptions_list_buttons_container, 4);
        sViewsWithIds.put(R.id.fragment_eni_parking_subscriptions_list_first_button, 5);
        sViewsWithIds.put(R.id.fragment_eni_parking_subscriptions_list_second_button, 6);
    }

    public ParkingSubscriptionsListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ParkingSubscriptionsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are both Button, so passing them in swapped order would still run but
        // expose the first button as the second; keep each paired with its id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock while writing keeps this update ordered with the read in
        // hasPendingBindings and the reset in executeBindings on another thread.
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
        return true;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
