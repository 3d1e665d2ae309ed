/*
 * Binds a list row with an image, a text and a checkbox. mapBindings collects four views, and the
 * constructor casts them in the order the parent expects (container, checkbox, image, text) and
 * starts the first rebind. No variables or fields are observed, so executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class IconTextCheckboxItemBinding extends IconTextCheckboxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3; the RelativeLayout container sits in slot 0 and is found by its
        // tag.
        sViewsWithIds.put(R.id.list_item_icon_text_checkbox_image, 1);
        sViewsWithIds.put(R.id.list_item_icon_text_checkbox_text, 2);
        sViewsWithIds.put(R.id.list_item_icon_text_checkbox_check, 3);
    }

    public IconTextCheckboxItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconTextCheckboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the checkbox, goes second, ahead of the image and text; the order must match the
        // parent's parameter list.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (AppCompatCheckBox) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the tag mapBindings relied on to locate the container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
