/*
 * Binds the promo cafe screen to HeaderRowBinding: the constructor locates the image, content
 * layout, validity text and button once and passes them to the base, with the root as a
 * RelativeLayout. It keeps one dirty flag that invalidateAll sets and executeBindings clears. It
 * holds no root field of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class ActivityPromoCafeBinding extends HeaderRowBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_promo_cafe_image, 1);
        sViewsWithIds.put(R.id.activity_promo_cafe_content_layout, 2);
        sViewsWithIds.put(R.id.activity_promo_cafe_validity_text, 3);
        sViewsWithIds.put(R.id.activity_promo_cafe_button, 4);
    }

    public ActivityPromoCafeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no toolbar or include here, so slots 1 to 4 plus the root at 0 give the size 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPromoCafeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base as a RelativeLayout instead of into a field of this
        // class.
        super(bindingComponent, root, 0, (Button) bindings[4], (LinearLayout) bindings[2], (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.headerContainer.setTag(null);
        setRootTag(root);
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps nothing and returns true for any id, as there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
