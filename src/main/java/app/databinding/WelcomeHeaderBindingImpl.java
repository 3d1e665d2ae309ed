/*
 * Binds a welcome header made of a background image, a title text and a username text inside a
 * ConstraintLayout root. The constructor resolves the three views, registers the binding on the
 * root and marks it dirty. With no variables or observed fields, each binding pass only clears the
 * dirty flag and leaves the texts and image as callers set them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class WelcomeHeaderBindingImpl extends TitleRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Background, title and username take slots 1 to 3, and slot 0 holds the root.
        sViewsWithIds.put(R.id.welcome_header_background, 1);
        sViewsWithIds.put(R.id.welcome_header_title, 2);
        sViewsWithIds.put(R.id.welcome_header_username, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nonzero until executeBindings runs. The constructor's call to invalidateAll sets it to 1
     * first.
     */
    private long dirtyFlags = -1L;

    public WelcomeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WelcomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the image type, and slots 2 and 3 to TextView. These types must match
        // the views behind those ids in the layout.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);

        // The root is cast to ConstraintLayout, so the layout's root element must be one.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag used while mapping.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Triggers a rebind, which only resets the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object value, int bindingIndex) {
        return false;
    }

}
