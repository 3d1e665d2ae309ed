/*
 * Maps a six-view enrollment layout, located by mapBindings, onto ImageActionBinding's fields and
 * keeps the root ScrollView from slot 0. With no variables and no observed fields, rebinding is a
 * single dirty bit that invalidateAll sets and executeBindings clears without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class MulticardEnrollmentBinding extends ImageActionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Slots 1 to 5 are found by id; slot 0, the root, has no entry.
        viewIdsMap.put(R.id.fragment_multicard_enrollment_enipeople_images_container, 1);
        viewIdsMap.put(R.id.fragment_multicard_enrollment_title, 2);
        viewIdsMap.put(R.id.fragment_multicard_enrollment_line_2, 3);
        viewIdsMap.put(R.id.fragment_multicard_enrollment_skip_button, 4);
        viewIdsMap.put(R.id.fragment_multicard_enrollment_button, 5);
    }

    @NonNull
    private final ScrollView rootScrollView;
    private long dirtyFlags;

    public MulticardEnrollmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, the highest index cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    private MulticardEnrollmentBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so onFieldChange returns false for any input. Views go to the
        // superclass as slots 5, 1, 3, 4, 2, and each cast must match the view at that slot or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[3],
                (Button) bindings[4], (TextView) bindings[2]);
        // Every bit is set until invalidateAll narrows it to 1, so hasPendingBindings is true from
        // the start.
        this.dirtyFlags = -1L;
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then links this binding
        // to root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
