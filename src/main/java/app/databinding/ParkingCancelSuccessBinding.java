/*
 * Binds a cancellation-confirmation layout with a message, a buttons container and a button.
 * mapBindings fills four slots: three go to the parent constructor and slot 0 goes to a private
 * field. invalidateAll then queues the first rebind, and because no variable is declared,
 * executeBindings does nothing beyond clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ParkingCancelSuccessBinding extends AbstractParkingCancelSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views use slots 1 to 3, leaving slot 0 for the view found by tag.
        sViewsWithIds.put(R.id.activity_eni_parking_cancel_subscription_success_message, 1);
        sViewsWithIds.put(R.id.activity_eni_parking_cancel_subscription_success_buttons_container, 2);
        sViewsWithIds.put(R.id.activity_eni_parking_cancel_subscription_success_button, 3);
    }

    @NonNull
    private final LinearLayout buttonsContainer;

    public ParkingCancelSuccessBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ParkingCancelSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order, 3, 2, 1, to suit the parent's parameter list.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // Holds slot 0, not the view registered under the buttons-container id; that view is slot
        // 2 and goes to the parent.
        this.buttonsContainer = (LinearLayout) bindings[0];
        this.buttonsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so nothing here ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
