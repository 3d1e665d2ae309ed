/*
 * Binds the web content screen from a six-slot array filled by mapBindings. It passes a fragment
 * container, a WebView, a ComposeView, the FrameLayout at slot 0 and a toolbar to
 * WebComposeBinding. The LinearLayout at slot 1 is kept privately as rootLayout. Rebinding carries
 * no data and only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ActivityWebContentBinding extends WebComposeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 5 come from these ids, and slot 0 is the root. Slot 1 has no id entry here, so
     * mapBindings finds it through its binding tag.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.compose_toolbar, 3);
        viewIds.put(R.id.activity_web_content_fragment_container, 4);
        viewIds.put(R.id.activity_web_content_web_webview, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityWebContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ActivityWebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds a plain View. It is wrapped with LayoutToolbarBinding.bindView only when
        // mapBindings found it; otherwise the superclass receives null for the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.webkit.WebView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (bindings[2] != null) ? app.databinding.LayoutToolbarBinding.bindView((View) bindings[2]) : null
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Both tagged containers have their tags cleared before setRootTag marks root with this
        // binding.
        this.rootLayout.setTag(null);
        this.overlayFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones initial value, and requestRebind then schedules
                // executeBindings, which clears it again.
                mDirtyFlags = 0x1L;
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
        // Accepts any variableId and stores nothing.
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
