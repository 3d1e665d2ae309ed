/*
 * Concrete binding for a location header layout with an image box, a title, a content text and a
 * wrong-location text, and no binding variables. The public constructor maps the tree into a
 * seven-slot array. The private one casts slots 1 to 6 into the base fields and keeps slot 0, the
 * constraint layout root, for itself. After that, the dirty flag only records that a rebind is
 * pending, and executeBindings clears it without changing any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LocationHeaderBinding extends IncludedLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers decide the casts below; for example, the where-content text sits at
        // slot 5 yet is passed third.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_box, 1);
        sViewsWithIds.put(R.id.location_box_image, 2);
        sViewsWithIds.put(R.id.layout_home_user_location_header_layout, 3);
        sViewsWithIds.put(R.id.layout_home_user_location_header_where_title, 4);
        sViewsWithIds.put(R.id.layout_home_user_location_header_where_content, 5);
        sViewsWithIds.put(R.id.layout_home_user_location_header_wrong_location, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;

    public LocationHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LocationHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[2]
        );
        // The root is not one of the base fields, so it is kept in this private field, and its
        // mapping tag is cleared before setRootTag stores the binding.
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

    /**
     * Returns false because the super call registered zero observed fields, so no field change can
     * mark the binding dirty.
     */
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
}
