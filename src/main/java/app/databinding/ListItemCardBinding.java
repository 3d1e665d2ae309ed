/*
 * Binds a card layout with an icon and two text views. The root in slot 0 is a CardView and is
 * passed to the base class together with slots 1 to 3, so no separate root field is kept here. One
 * dirty bit drives the rebind cycle, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemCardBinding extends AbstractListItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the card includes no layouts.
        sIncludes = null;
        // The ids fill slots 1 to 3, and slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_subtitle, 3);
    }
    /**
     * All bits are set until invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ListItemCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the base parameter order 0, 1, 3, 2, so slot 3 (the subtitle id) is
        // passed before slot 2 (the title id).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // cardView is assigned by the base class. Its mapping tag is cleared here.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, then requests a rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags. No view values change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
