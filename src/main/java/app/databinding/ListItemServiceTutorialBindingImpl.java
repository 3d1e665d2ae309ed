/*
 * Binds a tutorial item layout by collecting its root and five id-mapped views into a six-slot
 * array, then casting and passing them to ServiceTutorialItemBinding. No data is bound:
 * setVariable ignores its input, and executeBindings only clears mDirtyFlags. That flag starts at
 * all ones and is set to 1 by invalidateAll in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemServiceTutorialBindingImpl extends ServiceTutorialItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 5; slot 0 is left for the root, which is why mapBindings
        // receives a size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_service_tutorial_image, 1);
        sViewsWithIds.put(R.id.list_item_service_tutorial_item_count_text, 2);
        sViewsWithIds.put(R.id.list_item_service_tutorial_item_service_title, 3);
        sViewsWithIds.put(R.id.list_item_service_tutorial_item_service_content, 4);
        sViewsWithIds.put(R.id.list_item_service_tutorial_item_find_out_more_cta, 5);
    }

    public ListItemServiceTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemServiceTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: the image from slot 1 comes first, the root
        // LinearLayout from slot 0 second, and then slots 2, 5, 4 and 3. Four arguments are
        // AppCompatTextView, so a wrong index compiles and shows text in the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock the writers use. A new binding reports true, because the
     * constructor calls invalidateAll, and keeps doing so until executeBindings has run.
     */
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
