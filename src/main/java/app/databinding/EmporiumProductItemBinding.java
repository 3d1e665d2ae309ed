/*
 * Wires a product list-item layout to its view fields: the constructor has mapBindings collect
 * thirteen views into an array, casts every slot to the widget type the parent constructor
 * expects, then schedules a first rebind. The binding declares no variables and observes no
 * fields, so its dirty-flag cycle is bookkeeping only: invalidateAll marks it dirty,
 * executeBindings clears the flag, and hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class EmporiumProductItemBinding extends EmporiumProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is not listed, so that view
        // is located by its tag rather than by an id.
        sViewsWithIds.put(R.id.list_item_emporium_product_container, 1);
        sViewsWithIds.put(R.id.list_item_emporium_product_image, 2);
        sViewsWithIds.put(R.id.list_item_emporium_product_adult_container, 3);
        sViewsWithIds.put(R.id.list_item_emporium_product_title, 4);
        sViewsWithIds.put(R.id.list_item_emporium_product_subtitle, 5);
        sViewsWithIds.put(R.id.list_item_emporium_product_price_text, 6);
        sViewsWithIds.put(R.id.list_item_emporium_product_cart_layout, 7);
        sViewsWithIds.put(R.id.list_item_emporium_product_cart_layout_cart_image, 8);
        sViewsWithIds.put(R.id.list_item_emporium_product_add_to_cart_layout, 9);
        sViewsWithIds.put(R.id.list_item_emporium_product_remove_quantity_cta, 10);
        sViewsWithIds.put(R.id.list_item_emporium_product_quantity_text, 11);
        sViewsWithIds.put(R.id.list_item_emporium_product_add_quantity_cta, 12);
    }

    public EmporiumProductItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slot 0 plus the twelve id-mapped slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EmporiumProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 12 comes first and
        // the CardView in slot 0 fourth. Swapping two slots of different types throws
        // ClassCastException, and swapping two of the same type silently binds the wrong view.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[12]
                , (LinearLayout) bindings[9]
                , (FrameLayout) bindings[3]
                , (CardView) bindings[0]
                , (LinearLayout) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageView) bindings[10]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
        );
        // Clears the tag mapBindings used to locate the card.
        this.productCard.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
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
        // Accepts any variable id and stores nothing, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
