/*
 * Binds an address prediction list row to typed views: a ConstraintLayout container, two text
 * lines and a divider View. mapBindings fills a four-slot array, with slot 0 as the container and
 * slots 1 to 3 from the id table. The constructor passes them up in slot order 0, 3, 1, 2, clears
 * the container's tag, attaches the binding to the root and marks it dirty. No data variables
 * exist, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemAddressPredictionV2Binding extends AddressPredictionItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public ListItemAddressPredictionV2Binding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ListItemAddressPredictionV2Binding.INCLUDES, ListItemAddressPredictionV2Binding.sViewsWithIds));
    }

    private ListItemAddressPredictionV2Binding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The divider in slot 3 is cast to plain View, so any view type in the layout satisfies
        // it.
        super(bindingComponent, root, 0, (ConstraintLayout)array[0], (View)array[3], (AppCompatTextView)array[1], (AppCompatTextView)array[2]);
        this.mDirtyFlags = -1L;
        // containerLayout is a parent field; its tag is cleared before setRootTag stores this
        // binding on the root.
        this.containerLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        return b;
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.list_item_address_prediction_first_text, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.list_item_address_prediction_second_text, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.list_item_address_prediction_divider, 3);
    }
}
