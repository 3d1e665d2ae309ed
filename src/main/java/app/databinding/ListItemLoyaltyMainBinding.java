/*
 * Binds one row of a loyalty list, finding its fourteen views and handing them to
 * LoyaltyMainItemBinding. The public constructor lets ViewDataBinding.mapBindings walk the
 * inflated row and fill an array by position using the static id-to-index table. The private
 * constructor then passes those array entries to the base class. The row has no variables or
 * expressions, so a dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemLoyaltyMainBinding extends  LoyaltyMainItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The slots run from 1 to 13; slot 0 is
     * not listed, so it holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set before the constructor calls invalidateAll; any non-zero
     * value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ListItemLoyaltyMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 gives indices 0 to 13, so it covers the largest index in
        // sViewsWithIds, which is 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ListItemLoyaltyMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order. For example, the
        // bottom_info id maps to 13, so bindings[13] is passed first as an AppCompatTextView.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[13],
                (CardView) bindings[0],
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[11],
                (LinearLayout) bindings[9],
                (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[1],
                (RelativeLayout) bindings[2],
                (AppCompatTextView) bindings[12],
                (AppCompatImageView) bindings[10],
                (CardView) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[7],
                (AppCompatTextView) bindings[8]);
        // Clears the root card's tag once mapBindings has placed the view in the array.
        this.card.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the row dirty and asks for a rebind; with nothing to bind, the rebind only resets
        // the flag.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags is synchronized on this, so hasPendingBindings and
        // executeBindings see a consistent value whichever thread calls invalidateAll.
        synchronized (this) {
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
        // Returns true for any id and keeps no value, because the class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base receives 0 as the local field count, so
        // a field change never triggers a rebind.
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
        // The table is built once when the class loads. Each index must match the cast in the
        // private constructor; for example, the top_right_info_text id at 6 is cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_loyalty_main_header_container, 1);
        sViewsWithIds.put(R.id.list_item_loyalty_main_image_container, 2);
        sViewsWithIds.put(R.id.list_item_loyalty_main_full_width_image, 3);
        sViewsWithIds.put(R.id.list_item_loyalty_main_centered_image, 4);
        sViewsWithIds.put(R.id.list_item_loyalty_main_top_right_info_container, 5);
        sViewsWithIds.put(R.id.list_item_loyalty_main_top_right_info_text, 6);
        sViewsWithIds.put(R.id.list_item_loyalty_main_top_right_timer_container, 7);
        sViewsWithIds.put(R.id.list_item_loyalty_main_top_right_timer_text, 8);
        sViewsWithIds.put(R.id.list_item_loyalty_main_description_info_container, 9);
        sViewsWithIds.put(R.id.list_item_loyalty_main_status_image, 10);
        sViewsWithIds.put(R.id.list_item_loyalty_main_description, 11);
        sViewsWithIds.put(R.id.list_item_loyalty_main_secondary_info, 12);
        sViewsWithIds.put(R.id.list_item_loyalty_main_bottom_info, 13);
    }

}
