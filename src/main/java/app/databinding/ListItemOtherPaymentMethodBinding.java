/*
 * Binds a payment-method list item with a selection checkbox, card image, card number text and a
 * default-method checkbox in its own container, and declares no variables. mapBindings fills six
 * slots from the id table, and slot 0, the root linear layout, is passed to the parent as its
 * right container instead of being kept here. After clearing that view's tag, the constructor
 * schedules a rebind that only resets the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemOtherPaymentMethodBinding extends OtherPaymentMethodItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids take slots 1 to 5; slot 0 is the root and needs no id.
        sViewsWithIds.put(R.id.list_item_other_payment_method_checkbox, 1);
        sViewsWithIds.put(R.id.list_item_other_payment_method_card_image, 2);
        sViewsWithIds.put(R.id.list_item_other_payment_method_card_pan_text, 3);
        sViewsWithIds.put(R.id.list_item_other_payment_method_checkbox_default_method_container, 4);
        sViewsWithIds.put(R.id.list_item_other_payment_method_checkbox_default_method, 5);
    }

    /**
     * -1 keeps the binding pending until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
    public ListItemOtherPaymentMethodBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemOtherPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order; for example slot 2, the card image,
        // comes first and the root in slot 0 comes last.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatCheckBox) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            );
        // The root arrives through the parent's field, so its tag is cleared through that field.
        this.rightContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one this binding uses.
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value discarded, as no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so an observed change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}
