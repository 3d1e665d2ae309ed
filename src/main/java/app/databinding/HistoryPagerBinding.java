/*
 * Binds a history screen layout that holds a toolbar, a tab indicator and a view pager.
 * mapBindings fills four slots; the pager and indicator are cast and handed to the parent, and the
 * toolbar view is wrapped in its own binding. With no variables and no observed fields, the rest
 * only tracks whether the initial rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsalio.enilive.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HistoryPagerBinding extends AbstractHistoryPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root LinearLayout, has no entry here and is located by its tag.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_history_viewpager_indicator, 2);
        sViewsWithIds.put(R.id.activity_history_viewpager, 3);
    }

    @NonNull
    private final LinearLayout rootContainer;

    public HistoryPagerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HistoryPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager) bindings[3]
                , (SmartTabLayout) bindings[2]
                , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
        );
        // Kept here rather than in the parent; its tag is cleared once mapBindings has located it.
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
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
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to zero.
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
