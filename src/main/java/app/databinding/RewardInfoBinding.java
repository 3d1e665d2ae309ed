/*
 * Binds a reward info card item with a title, description, subtitle, card view and image, and
 * declares no variables. mapBindings fills six slots, and the root linear layout in slot 0 is
 * passed to the parent as its details container. The constructor clears that container's tag and
 * schedules a rebind. Because there are no expressions, executeBindings only resets the single
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.MultipleFontTextView;

public class RewardInfoBinding extends LayoutCardListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids take slots 1 to 5; the root stays at slot 0.
        sViewsWithIds.put(R.id.reward_info_title, 1);
        sViewsWithIds.put(R.id.reward_info_description, 2);
        sViewsWithIds.put(R.id.reward_info_subtitle, 3);
        sViewsWithIds.put(R.id.reward_info_card_view, 4);
        sViewsWithIds.put(R.id.reward_info_image, 5);
    }

    /**
     * -1 keeps the binding pending until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
    public RewardInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RewardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order; for example the card view in slot 4 is
        // passed first and the root in slot 0 fourth.
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (MultipleFontTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // The root reaches this class only through the parent's field, so its tag is cleared
        // there.
        this.detailsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // Returns true for any id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; no views are updated.
            this.dirtyFlags = 0;
        }
    }
}
