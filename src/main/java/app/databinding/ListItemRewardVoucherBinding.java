/*
 * Finds the card, its inner container and its two text views through the id table and hands them
 * to the superclass. The class then tracks only a dirty flag. No variable or observable field
 * feeds the views, so a rebind simply marks the binding clean. The constructor calls invalidateAll
 * last so that the first frame schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemRewardVoucherBinding extends RewardVoucherItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers used with mapBindings. Slot 0 is the root CardView, and the three ids fill
     * slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_reward_voucher_card_layout_container, 1);
        sViewsWithIds.put(R.id.list_item_reward_voucher_title, 2);
        sViewsWithIds.put(R.id.list_item_reward_voucher_subtitle, 3);
    }
    /**
     * Starting at -1 marks bindings as pending from construction onward; invalidateAll then sets
     * it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ListItemRewardVoucherBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for four slots, one root plus three ids; a smaller count would leave
        // ids in the table without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemRewardVoucherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here differs from the id table: slot 3, the subtitle, is passed before slot 2,
        // the title. Each position must match the superclass constructor, not the table.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag on the card root before setRootTag stores this binding on the root view.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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
        // Accepts any variable id without storing it, so setting a variable never changes what the
        // item shows.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done; no view value is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
