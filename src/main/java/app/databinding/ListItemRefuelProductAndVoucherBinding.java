/*
 * Binds one row that lists a refuel product or voucher. The public constructor, placed last in the
 * class, maps the row into a six-slot array and delegates to the private constructor. That
 * constructor gives slots 1 to 5 to RefuelProductItemBinding and keeps slot 0, the root
 * LinearLayout, in a private field of its own. State is one dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemRefuelProductAndVoucherBinding extends  RefuelProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This writes the field declared further down; forward references from methods are
            // legal in Java.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must match the cast in the private constructor; for example, the item_check
        // id at 4 is cast to AppCompatImageView.
        sViewsWithIds.put(R.id.list_item_refuel_product_and_voucher_item_container, 1);
        sViewsWithIds.put(R.id.list_item_refuel_product_and_voucher_pruduct_name, 2);
        sViewsWithIds.put(R.id.list_item_refuel_product_and_voucher_voucher_text, 3);
        sViewsWithIds.put(R.id.list_item_refuel_product_and_voucher_item_check, 4);
        sViewsWithIds.put(R.id.list_item_refuel_product_and_voucher_list_divider, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Its -1 initialiser runs after the super call and before the rest of the constructor body, so
     * the invalidateAll call in the body still overwrites it with 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The base class receives five views in its own order: the check image from slot 4, the
     * container from slot 1, the divider from slot 5 as a plain View, then the name and voucher
     * texts from slots 2 and 3.
     */
    private ListItemRefuelProductAndVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[1],
                (View) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        // Slot 0 is the root layout. The base class has no parameter for it, so it is kept here
        // and its tag is cleared on the next line.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ListItemRefuelProductAndVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


}
