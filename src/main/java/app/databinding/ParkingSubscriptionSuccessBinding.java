/*
 * Maps five view slots (root, a message text, a buttons container and two buttons) into
 * AbstractParkingSubscriptionSuccessBinding, with no toolbar and no includes. One dirty flag
 * tracks rebinds: invalidateAll sets it to 1 and requests one, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class ParkingSubscriptionSuccessBinding extends AbstractParkingSubscriptionSuccessBinding  {

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ParkingSubscriptionSuccessBinding(DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                includes, viewIdsToIndex));
    }

    private ParkingSubscriptionSuccessBinding(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Arguments follow the superclass order: the container at 2, the first button at 3, the
        // second at 4, then the text at 1 last; swapping the two Button slots would compile but
        // exchange the two button fields.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2],
                (Button) bindings[3],
                (Button) bindings[4],
                (AppCompatTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIdsToIndex;
    static {
        includes = null;
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.fragment_eni_parking_subscriptions_list_empty_message, 1);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_success_buttons_container, 2);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_success_first_button, 3);
        viewIdsToIndex.put(R.id.activity_eni_parking_subscription_success_second_button, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
        // Reports every variable as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to the superclass, no change notification marks this
        // binding dirty.
        return false;
    }
}
