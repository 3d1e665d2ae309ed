/*
 * Builds a fourteen-slot bindings array and passes twelve plain views plus the included
 * ActionButtonBinding to the PinKeyboardBinding constructor. One local field, index 0, is reserved
 * for the include. A change reported for it arrives through onFieldChange and sets bit 0x1;
 * invalidateAll sets bit 0x2 and also invalidates the include. executeBindings clears this
 * binding's flags and then runs the include's pending bindings, so both are rebound in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

/**
 * Binds the transaction PIN screen, including the "layout_solrabex_pin_bottom" include as
 * headerBinding. The include's flags and lifecycle are kept in step with this binding's.
 */
public class FragmentTransactionPinBinding extends PinKeyboardBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        // Fourteen slots: 0 for the root FrameLayout, 1 for the included binding, and 2 to 13 for
        // the ids in viewIdMap.
        includedLayouts = new IncludedLayouts(14);
        // Index 0 places the include directly under the root view. Its binding is created from
        // layout_solrabex_pin_bottom and stored in slot 1.
        includedLayouts.setIncludes(0
                , new String[]{"layout_solrabex_pin_bottom"}, new int[]{1}
                , new int[]{R.layout.layout_solrabex_pin_bottom});
    }

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.fragment_transaction_pin_view, 2);
        viewIdMap.put(R.id.fragment_transaction_pin_keyboard, 3);
        viewIdMap.put(R.id.activity_transaction_pin_footer, 4);
        viewIdMap.put(R.id.fragment_transaction_pin_invoice_checkbox, 5);
        viewIdMap.put(R.id.fragment_transaction_pin_continue, 6);
        viewIdMap.put(R.id.fragment_transaction_loading_view, 7);
        viewIdMap.put(R.id.fragment_transaction_polling_status_polling_image, 8);
        viewIdMap.put(R.id.fragment_transaction_polling_status_status_text, 9);
        viewIdMap.put(R.id.fragment_transaction_multicard_view, 10);
        viewIdMap.put(R.id.fragment_transaction_multicard_continue, 11);
        viewIdMap.put(R.id.fragment_transaction_google_pay_view, 12);
        viewIdMap.put(R.id.fragment_transaction_google_pay_continue, 13);
    }

    @NonNull
    private final android.widget.FrameLayout frameRoot;

    private long dirtyFlags = -1;

    public FragmentTransactionPinBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private FragmentTransactionPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable local field used by the include. The remaining
        // arguments follow the superclass's parameter order. For example, the footer from slot 4
        // comes first, the Button from slot 13 second, and the include from slot 1 comes last.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.Button) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.Button) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.Button) bindings[6]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
                , (com.garsalio.mpay.ui.ShuffleKeyboard) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.garsalio.mpay.ui.AnimationProgress) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (ActionButtonBinding) bindings[1]
        );
        // Links the include to this binding, so rebind requests made by the include are routed
        // through this binding.
        this.setContainedBinding(this.headerBinding);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this method sets bit 0x2, and only onIncludedBindingChange sets bit 0x1, so the
            // two sources of dirtiness stay distinct.
            dirtyFlags = 0x2l;
        }
        // The include is invalidated too. hasPendingBindings then stays true until executeBindings
        // has also run the include's bindings.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true, even when this binding's own
        // flags are zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding, so the object is cast to
                // ActionButtonBinding. Any other localFieldId falls through and reports no change.
                return onIncludedBindingChange((ActionButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludedBindingChange(ActionButtonBinding includedBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other field id on the include returns
        // false and leaves dirtyFlags untouched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after the flags are cleared. executeBindingsOn makes the include execute its
        // pending bindings now, inside this binding's pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
