/*
 * Binds a confirmation layout made of a toolbar and two buttons. The buttons and a wrapped toolbar
 * go to TwoButtonsBinding, and the root LinearLayout is kept here. With nothing bound, the dirty
 * flag only marks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class PaymentMethodSuccessfulAddedBinding extends TwoButtonsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Four slots in all: the root at 0, the toolbar at 1, the add button at 2 and the go-home
        // button at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_payment_method_successful_added_add_button, 2);
        sViewsWithIds.put(R.id.activity_payment_method_successful_added_go_home_button, 3);
    }

    public PaymentMethodSuccessfulAddedBinding(DataBindingComponent dataBindingComponent, @NonNull View view0) {
        this(dataBindingComponent, view0, mapBindings(dataBindingComponent, view0, 4, sIncludes, sViewsWithIds));
    }

    private PaymentMethodSuccessfulAddedBinding(DataBindingComponent dataBindingComponent, View view0, Object[] objArray) {
        // Slot 2 then slot 3 fill the two button parameters; the toolbar binding is null when the
        // layout has no toolbar view.
        super(dataBindingComponent, view0, 0, (Button) objArray[2], (Button) objArray[3], objArray[1] != null ? LayoutToolbarBinding.bindView((View) objArray[1]) : null);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArray[0];
        this.mboundView0.setTag(null);
        setRootTag(view0);
        // Replaces the -1 set above with 1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view changes.
            this.mDirtyFlags = 0;
        }
    }
}
