/*
 * Binds the product voucher chooser: a RelativeLayout root, a toolbar, a product RecyclerView, a
 * footer with cancel and confirm buttons, and an included layout_transaction_detail whose binding
 * sits in slot 3. This binding owns that nested binding, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to listBinding after handling their
 * own flags. A change reported on the nested binding as local field 0 sets dirty bit 0x1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ChooseProductVoucherBinding extends RecyclerPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Eight slots: the root at 0, the container that hosts the include at 1, the toolbar at 2,
        // the include at 3 and the four ids below at 4 to 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 1, and its binding, built from
        // R.layout.layout_transaction_detail, is placed at slot 3.
        includes.setIncludes(1
            , new String[] {"layout_transaction_detail"}
            , new int[] {3}
            , new int[] {R.layout.layout_transaction_detail});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.activity_transaction_choose_product_voucher_products_list, 4);
        viewIds.put(R.id.activity_transaction_choose_product_voucher_button_container, 5);
        viewIds.put(R.id.activity_transaction_choose_product_voucher_cancel_button, 6);
        viewIds.put(R.id.activity_transaction_choose_product_voucher_confirm_button, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ChooseProductVoucherBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private ChooseProductVoucherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which onFieldChange maps to the included ItemDualTextBinding. Slot 3
        // holds a binding object rather than a view, hence its cast. The toolbar at slot 2 is
        // wrapped only when present and is null otherwise.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.databinding.ItemDualTextBinding) bindings[3]
            , (bindings[2] != null) ? app.databinding.LayoutToolbarBinding.bindView((View) bindings[2]) : null
        );
        this.footerLayout.setTag(null);
        // Makes this binding the container of listBinding, so rebind requests from the nested
        // binding are routed here and run through executeBindingsOn.
        setContainedBinding(this.listBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, one above the 0x1 bit used by local field 0. The
                // nested binding is invalidated too before a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        listBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed; any other id falls through to false.
                return onViewModelChanged((app.databinding.ItemDualTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(app.databinding.ItemDualTextBinding ViewModel, int fieldId) {
        // fieldId 0 marks bit 0x1 and returns true, so a rebind is requested. For example, flags
        // at 0x0 become 0x1; any other fieldId leaves the flags alone and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change raised during that
            // pass sets a fresh flag.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(listBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
