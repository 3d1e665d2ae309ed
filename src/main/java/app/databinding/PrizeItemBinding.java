/*
 * Binds a prize item whose root is a CardView by finding a container, an image and a title by id
 * and passing them to ListItemPrizeBinding. The card itself is kept privately here. No data is
 * bound, so executeBindings only clears the dirty flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PrizeItemBinding extends ListItemPrizeBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 3 hold the container, image and title; slot 0 is the card root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so the binding counts as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    /**
     * Holds slot 0, because the card is not passed to the superclass.
     */
    @NonNull
    private final CardView card;

    static {
        viewIdMap.put(R.id.list_item_eni_live_play_promo_item_container, 1);
        viewIdMap.put(R.id.list_item_prize_image, 2);
        viewIdMap.put(R.id.list_item_prize_title, 3);
    }

    public PrizeItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private PrizeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        // The cast requires the layout root to be a CardView.
        this.card = (CardView) bindings[0];
        // The card's tag is cleared after mapping.
        this.card.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
        // Nothing is stored; every call reports success whatever the id.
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
}
