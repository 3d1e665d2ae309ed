/*
 * Binds a card layout by collecting its views into a 15-slot array, casting each slot to its
 * widget type and handing the result to the parent constructor. The class holds no variables and
 * no observable fields: setVariable ignores its input, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ItemMulticardBindingImpl extends ItemMulticardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id is mapped to its slot in the bindings array. Slots run from 1 to 14 and
        // slot 0 is left for the root, so the size 15 passed to mapBindings must stay one more
        // than the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_top_card_container, 1);
        sViewsWithIds.put(R.id.item_right_top_corner_container, 2);
        sViewsWithIds.put(R.id.item_right_top_corner_status_image, 3);
        sViewsWithIds.put(R.id.item_right_top_corner_status_text, 4);
        sViewsWithIds.put(R.id.item_multicard_type_text, 5);
        sViewsWithIds.put(R.id.item_multicard_number_text, 6);
        sViewsWithIds.put(R.id.item_multicard_available_amount_text, 7);
        sViewsWithIds.put(R.id.item_multicard_available_amount_label, 8);
        sViewsWithIds.put(R.id.item_multicard_expiry_text, 9);
        sViewsWithIds.put(R.id.item_multicard_expiry_label, 10);
        sViewsWithIds.put(R.id.item_bottom_card_container, 11);
        sViewsWithIds.put(R.id.item_multicard_owner_text, 12);
        sViewsWithIds.put(R.id.item_detail_cta_container, 13);
        sViewsWithIds.put(R.id.item_detail_cta_label, 14);
    }

    public ItemMulticardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMulticardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 11
        // (item_bottom_card_container) comes first as a ConstraintLayout and the root in slot 0
        // comes second as a CardView. A cast that does not match the inflated view's type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Once mapping is done, the layout tag on card is cleared, and setRootTag then attaches
        // this binding to root so it can be found from the view later.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value counts as pending, so setting the flag to 1 is enough to make
     * hasPendingBindings true until executeBindings resets it to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
