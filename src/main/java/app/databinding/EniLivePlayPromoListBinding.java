/*
 * Maps a promo-list screen into a 9-slot array: a scroll view holding two titled lists, plus an
 * empty-state view. Slots 1 to 8 go to the superclass, and only the root is kept here. Nothing is
 * bound, so the dirty flag merely tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class EniLivePlayPromoListBinding extends AbstractEniLivePlayPromoListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 1 is the scroll view, slots 2 to 4 the first container, title and list, slots 5 to
        // 7 the second group, and slot 8 the empty view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_eni_live_play_promo_list_scrollview, 1);
        sViewsWithIds.put(R.id.fragment_eni_live_play_promo_list_oil_container, 2);
        sViewsWithIds.put(R.id.fragment_eni_live_play_promo_list_oil_recycler_title, 3);
        sViewsWithIds.put(R.id.fragment_eni_live_play_promo_list_oil_recycler, 4);
        sViewsWithIds.put(R.id.fragment_eni_live_play_promo_list_shopping_container, 5);
        sViewsWithIds.put(R.id.fragment_eni_live_play_promo_list_shopping_recycler_title, 6);
        sViewsWithIds.put(R.id.fragment_eni_live_play_promo_list_shopping_recycler, 7);
        sViewsWithIds.put(R.id.fragment_eni_live_play_promo_list_empty_view, 8);
    }

    public EniLivePlayPromoListBinding(DataBindingComponent dataBindingComponent, @NonNull View view0) {
        // The 9 must exceed the highest slot in the id table, which is 8.
        this(dataBindingComponent, view0, mapBindings(dataBindingComponent, view0, 9, sIncludes, sViewsWithIds));
    }

    private EniLivePlayPromoListBinding(DataBindingComponent dataBindingComponent, View view0, Object[] objArray) {
        // Order follows the superclass's parameters, not slot numbers: the empty view at slot 8 is
        // the first view argument.
        super(dataBindingComponent, view0, 0, (LinearLayout) objArray[8], (LinearLayout) objArray[2], (RecyclerView) objArray[4], (AppCompatTextView) objArray[3], (NestedScrollView) objArray[1], (LinearLayout) objArray[5], (RecyclerView) objArray[7], (AppCompatTextView) objArray[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArray[0];
        this.mboundView0.setTag(null);
        setRootTag(view0);
        // Moves the flag from -1 to 1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts and ignores any variable, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the pass.
            this.mDirtyFlags = 0;
        }
    }
}
