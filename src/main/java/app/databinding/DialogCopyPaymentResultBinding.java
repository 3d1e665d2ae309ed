/*
 * Concrete binding for a dialog layout with an image, a message text, a RecyclerView and a button.
 * The constructor maps the inflated view tree into a five-slot array, hands slots 1 to 4 to the
 * base class and keeps slot 0 as the root. No variables or observed fields exist, so the dirty
 * flag only records whether a rebind is pending. The constructor's invalidateAll sets that flag,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class DialogCopyPaymentResultBinding extends RecyclerButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is left for the root, which is
     * why mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialog_copy_other_payment_methods_result_image, 1);
        viewIds.put(R.id.dialog_copy_other_payment_methods_result_message_text, 2);
        viewIds.put(R.id.dialog_copy_other_payment_methods_result_card_list, 3);
        viewIds.put(R.id.dialog_copy_other_payment_methods_result_positive_button, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public DialogCopyPaymentResultBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private DialogCopyPaymentResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and a slot cast
        // to the wrong view type throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the tag the mapping step read from the root, and setRootTag below then stores this
        // binding on the root view instead.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
