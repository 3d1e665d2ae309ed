/*
 * Binds a layout with a toolbar, a ScrollView, and title and description texts under a
 * LinearLayout root, passing them to ScrollContentBinding. The toolbar view is wrapped in its own
 * LayoutToolbarBinding. No data is bound, so executeBindings only clears the dirty flag set at
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ScrollableToolbarBinding extends ScrollContentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The toolbar, scroll view, title and description take slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.layout_scrollview, 2);
        viewIdMap.put(R.id.layout_title, 3);
        viewIdMap.put(R.id.layout_description, 4);
    }

    public ScrollableToolbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 holds the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ScrollableToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is null when no view with id toolbar exists under the root, and the check
        // then passes null instead of calling LayoutToolbarBinding.bindView. The texts are passed
        // in slot order 4 then 3, so the description comes before the title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (ScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
        // Nothing is stored; every call reports success whatever the id.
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
            this.dirtyFlags = 0;
        }
    }
}
