/*
 * Binds a layout holding two WebViews under a LinearLayout root, with no variables to bind.
 * mapBindings fills a three-slot array from sViewsWithIds, the two WebViews go to WebViewsBinding,
 * and the root is kept in rootLayout. invalidateAll sets one dirty bit and requests a rebind,
 * which executeBindings answers by clearing the bits.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentWebviewBindingImpl extends WebViewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Filled from slot 0 of the bindings array; the root has no entry in sViewsWithIds, which is
     * why the map holds two ids while the array size is 3.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_webview, 1);
        sViewsWithIds.put(R.id.fragment_webview_temp, 2);
    }

    public FragmentWebviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to locate the root view; setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
