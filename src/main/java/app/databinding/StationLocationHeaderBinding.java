/*
 * Concrete binding for a location header whose ConstraintLayout root holds a logo box, a location
 * image, and title, content and wrong-location texts. mapBindings fills a six-slot array, and the
 * constructor passes slots 1 to 5 to AbstractStationLocationHeaderBinding in that class's
 * parameter order. It keeps slot 0 as a private root and marks the binding dirty. After that, a
 * single dirty flag is the only state: invalidateAll sets it, executeBindings clears it without
 * updating views, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class StationLocationHeaderBinding extends AbstractStationLocationHeaderBinding {

    /**
     * -1 is replaced by 1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * Kept here because the superclass constructor does not receive slot 0.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the logo box, slot 2 the image, and slots 3 to 5 the three texts.
        viewIdMap.put(R.id.station_logo_box, 1);
        viewIdMap.put(R.id.location_box_image, 2);
        viewIdMap.put(R.id.layout_home_user_location_header_where_title, 3);
        viewIdMap.put(R.id.layout_home_user_location_header_where_content, 4);
        viewIdMap.put(R.id.layout_home_user_location_header_wrong_location, 5);
    }

    public StationLocationHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts,
                viewIdMap));
    }

    private StationLocationHeaderBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // The three TextView casts are content (4), title (3) and wrong location (5); since they
        // share a type, mixing up these slots would compile but swap the texts. They are followed
        // by the image (2) and logo box (1).
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Leaves hasPendingBindings true until the first executeBindings call.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset under the same lock that invalidateAll uses to set it.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
