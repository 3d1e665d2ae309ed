/*
 * Wires the SMS-not-received screen's views into the EditSpinnerBinding fields and tracks whether
 * a rebind is pending. The public constructor asks ViewDataBinding.mapBindings for a five-slot
 * array: the root ScrollView in slot 0 and the views listed in viewIdMap in slots 1 to 4. The
 * private constructor passes those views to the superclass and then marks everything dirty. No
 * variables or observed fields exist, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentSmsNotReceivedBinding extends EditSpinnerBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its index in the array mapBindings returns; index 0 is kept for the
     * root, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.fragment_sms_not_received_phone_prefix_text, 1);
        viewIdMap.put(R.id.fragment_sms_not_received_phone_number_text, 2);
        viewIdMap.put(R.id.fragment_sms_not_received_resend_text, 3);
        viewIdMap.put(R.id.fragment_sms_not_received_send_message, 4);
    }

    @NonNull
    private final android.widget.ScrollView scrollRoot;

    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll sets it to 1. Any
     * non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    public FragmentSmsNotReceivedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private FragmentSmsNotReceivedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not numeric order. The phone
        // number EditText from slot 2 goes first, then the prefix spinner from slot 1, the resend
        // text from slot 3 and the send button from slot 4.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.Button) bindings[4]
        );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so a lookup from the
        // root view finds this binding.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
