/*
 * Binds a screen whose root LinearLayout holds an included toolbar and a FrameLayout, and passes
 * both to the FrameLayoutBinding constructor as typed fields. mapBindings fills a three-slot array
 * once: slot 0 is the root, slot 1 the toolbar and slot 2 the FrameLayout. Nothing is bound, so
 * invalidateAll schedules a pass and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class HomeParkingFragmentBindingImpl extends FrameLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        // The FrameLayout cast in the constructor depends on this id naming a FrameLayout in the
        // layout. Any other view type there fails with ClassCastException during construction.
        viewsWithIds.put(R.id.activity_home_parking_fragment_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Starts with all bits set, so a new binding counts as pending.
     */
    private long dirtyFlags = -1;

    public HomeParkingFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
private HomeParkingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            dirtyFlags = 0;
        }
    }
}
