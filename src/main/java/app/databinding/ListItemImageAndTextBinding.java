/*
 * Binds an image-and-text row: mapBindings captures a LinearLayout root plus an image, a label and
 * a divider, which go to the parent as fields. A dirty flag is the only state, and rebinding just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemImageAndTextBinding extends ImageAndTextItemBinding {

    // included
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        // The ids take slots 1 to 3; slot 0 is the root, giving the count 4 below.
        viewIdMap.put(R.id.list_item_image_and_text_image, 1);
        viewIdMap.put(R.id.list_item_image_and_text_label, 2);
        viewIdMap.put(R.id.list_item_image_and_text_divider, 3);
    }

    private long dirtyFlags = -1L;

    public ListItemImageAndTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ListItemImageAndTextBinding(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // The parent order is divider (slot 3, typed as a plain View), image (slot 1), then label
        // (slot 2).
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // The root is kept privately because the parent takes no root; the cast requires a
        // LinearLayout root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since dirtyFlags starts at -1 and invalidateAll sets it to
            // 1, until executeBindings zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
