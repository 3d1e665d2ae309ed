/*
 * Concrete binding for a 5-slot layout holding a WebView, a ComposeView, a FrameLayout, a
 * LinearLayout and a toolbar view that is wrapped in LayoutToolbarBinding through bindView only
 * when present. The constructor passes these to WebViewBinding, clears the tags of the views it
 * holds and schedules a first bind; after that, binding work only toggles a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ToolbarWebViewBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        // Slots 0 and 1 have no id entry; slots 2 to 4 are found by id, and each must stay below
        // the 5 given to mapBindings.
        sparseIds.put(R.id.toolbar, 2);
        sparseIds.put(R.id.compose_toolbar, 3);
        sparseIds.put(R.id.activity_webview, 4);
    }

    @NonNull
    private final LinearLayout toolbarContainer;

    public ToolbarWebViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
    }

    private ToolbarWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // the toolbar view may be missing, in which case no toolbar binding is created
        super(bindingComponent, root, 0, (WebView) binds[4], (ComposeView) binds[3], (FrameLayout) binds[0],
                binds[2] != null ? LayoutToolbarBinding.bindView((View) binds[2]) : null);
        // Slot 1 is a LinearLayout that only this class keeps; its tag is cleared like the root's.
        this.toolbarContainer = (LinearLayout) binds[1];
        this.toolbarContainer.setTag(null);

        // container is a field of WebViewBinding; its tag is cleared here so that no found view
        // keeps its layout tag.
        container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, this binding's own flag alone decides the result.
            if (dirtyFlags != 0L)
                return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
