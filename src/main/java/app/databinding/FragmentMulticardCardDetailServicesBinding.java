/*
 * Binds the card detail services layout to the typed views of its superclass and keeps the scroll
 * view at its root to itself. mapBindings fills 28 slots from the root using the id table. The
 * private constructor casts 27 of them into the superclass's parameter order and stores slot 0 in
 * a private field. There are no data variables, so the rest is bookkeeping of one dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentMulticardCardDetailServicesBinding extends MulticardCardDetailServicesBinding {

    /**
     * Null means mapBindings has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexMap;
    static {
        includedLayouts = null;
        // The ids take slots 1 to 27; slot 0 has no entry and is read by the constructor as the
        // root scroll view.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.daily_availability, 1);
        viewIdIndexMap.put(R.id.daily_spending_limit_layout, 2);
        viewIdIndexMap.put(R.id.daily_spending_limit_title, 3);
        viewIdIndexMap.put(R.id.daily_spending_limit_text, 4);
        viewIdIndexMap.put(R.id.daily_residual_availability_layout, 5);
        viewIdIndexMap.put(R.id.daily_residual_availability_title, 6);
        viewIdIndexMap.put(R.id.daily_residual_availability_text, 7);
        viewIdIndexMap.put(R.id.daily_shopping_layout, 8);
        viewIdIndexMap.put(R.id.daily_shopping_title, 9);
        viewIdIndexMap.put(R.id.daily_shopping_text, 10);
        viewIdIndexMap.put(R.id.monthly_availability, 11);
        viewIdIndexMap.put(R.id.monthly_spending_limit_layout, 12);
        viewIdIndexMap.put(R.id.monthly_spending_limit_title, 13);
        viewIdIndexMap.put(R.id.monthly_spending_limit_text, 14);
        viewIdIndexMap.put(R.id.monthly_residual_availability_layout, 15);
        viewIdIndexMap.put(R.id.monthly_residual_availability_title, 16);
        viewIdIndexMap.put(R.id.monthly_residual_availability_text, 17);
        viewIdIndexMap.put(R.id.monthly_shopping_layout, 18);
        viewIdIndexMap.put(R.id.monthly_shopping_title, 19);
        viewIdIndexMap.put(R.id.monthly_shopping_text, 20);
        viewIdIndexMap.put(R.id.services, 21);
        viewIdIndexMap.put(R.id.kilometer_request_layout, 22);
        viewIdIndexMap.put(R.id.kilometer_request_title, 23);
        viewIdIndexMap.put(R.id.kilometer_request_text, 24);
        viewIdIndexMap.put(R.id.self_acceptor_payment_layout, 25);
        viewIdIndexMap.put(R.id.self_acceptor_payment_title, 26);
        viewIdIndexMap.put(R.id.self_acceptor_payment_text, 27);
    }
    /**
     * Slot 0 is held here instead of being handed to the superclass, which receives only slots 1
     * to 27.
     */
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    /**
     * -1 sets every bit, so a pass counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentMulticardCardDetailServicesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is slot 0 plus the 27 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdIndexMap));
    }
    private FragmentMulticardCardDetailServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order. Daily availability in slot 1
        // comes first, then the residual layout in slot 5, and within each section the text slot
        // precedes its title slot, as with 7 before 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Instead of having its tag cleared, the root keeps a tag taken from a string resource,
        // which is read through the view's own resources.
        this.scrollRoot.setTag(scrollRoot.getResources().getString(R.string.fragment_multicard_card_detail_services_tag));
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the same lock that hasPendingBindings and executeBindings
                // take, so the three methods see a consistent value.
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
        // Nothing is stored; the method returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed above.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass just marks itself done.
            mDirtyFlags = 0;
        }
    }
}
