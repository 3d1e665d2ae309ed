/*
 * Concrete binding for a ranged catalog list item made of a title, a show-all control and a nested
 * recycler view, with no binding variables. The public constructor maps the tree into a four-slot
 * array. The private one casts slots 3, 2 and 1 into the base fields in that order and keeps the
 * constraint layout root from slot 0. invalidateAll then marks one pending rebind, which
 * executeBindings clears without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class RangedCatalogItemBinding extends ListItemRangedCatalogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three ids take slots 1 to 3 and the root takes slot 0, which is why mapBindings is asked
        // for four entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_ranged_catalog_title, 1);
        sViewsWithIds.put(R.id.list_item_ranged_catalog_show_all_cta, 2);
        sViewsWithIds.put(R.id.list_item_ranged_catalog_recycler_view, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RangedCatalogItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // This count must be at least one more than the highest slot in sViewsWithIds so that
        // every mapped view has room in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RangedCatalogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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

    /**
     * Only resets the flag; the recycler view and texts are not written here, since the layout
     * binds no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
