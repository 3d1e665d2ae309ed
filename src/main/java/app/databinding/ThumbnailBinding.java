/*
 * Binds a LinearLayout thumbnail cell holding an image card, an add-image card with its icon, and
 * a selection overlay view. These are found by resource id and passed to
 * UploadedImageThumbnailBinding. The constructor reorders the five slots to match the superclass
 * parameters, keeps the root privately, tags it with this binding and requests a first rebind. No
 * field is observed, so the only dirty state is the single bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ThumbnailBinding extends UploadedImageThumbnailBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Five id-mapped views in slots 1 to 5, plus the root at slot 0, give the six slots passed
        // to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.thumbnail_image_container, 1);
        viewIds.put(R.id.thumbnail_image, 2);
        viewIds.put(R.id.add_image_container, 3);
        viewIds.put(R.id.add_image, 4);
        viewIds.put(R.id.thumbnail_selected_view, 5);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ThumbnailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order runs opposite to the slot numbers: the add-image icon at slot 4 comes first
        // and the thumbnail card at slot 1 fourth, with the overlay at slot 5 last.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (CardView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (CardView) bindings[1]
            , (View) bindings[5]
        );
        // Slot 0 is the root; clearing its tag frees it for setRootTag, which stores this binding
        // on root.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
