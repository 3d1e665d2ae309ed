/*
 * Binds a three-view list layout onto ScrollableListBinding. Slot 0 is the root LinearLayout kept
 * here, slot 1 is the NestedScrollView and slot 2 is the RecyclerView, both found by id. There are
 * no variables or observed fields, so the rebind cycle only sets and clears one dirty bit and
 * never updates a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class PrizeListBinding extends ScrollableListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.fragment_eni_live_play_promo_list_scrollview, 1);
        viewIdsMap.put(R.id.fragment_eni_live_play_prize_list_recycler, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public PrizeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private PrizeListBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler is passed before the scroll view, slot 2 and then slot 1.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (NestedScrollView) bindings[1]);
        // All bits are set until invalidateAll replaces them with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then links this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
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
        // Clearing to 0 is all a pass does; hasPendingBindings then returns false until the next
        // invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
