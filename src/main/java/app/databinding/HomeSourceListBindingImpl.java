/*
 * Binds a source list screen: a swipe-to-refresh wrapper around a RecyclerView, a spacer view, and
 * a footer with a text and a back-home button, all under a RelativeLayout root. mapBindings fills
 * an eight-slot array from sViewsWithIds, and the constructor forwards seven typed views to
 * SwipeListBinding. The binding has no variables, so setVariable, onFieldChange and
 * executeBindings change no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class HomeSourceListBindingImpl extends SwipeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Taken from slot 0 and kept private; SwipeListBinding receives only slots 1 to 7.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_source_list_swipe_refresh, 1);
        sViewsWithIds.put(R.id.fragment_home_source_list, 2);
        sViewsWithIds.put(R.id.fragment_home_source_footer_list_container, 3);
        sViewsWithIds.put(R.id.fragment_home_source_spacer, 4);
        sViewsWithIds.put(R.id.fragment_home_source_footer_list_layout, 5);
        sViewsWithIds.put(R.id.fragment_home_source_footer_list_text, 6);
        sViewsWithIds.put(R.id.fragment_home_source_list_back_home_button, 7);
    }

    public HomeSourceListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeSourceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is container, layout, text, list, button, refresh, spacer, matching the
        // parent constructor positionally; slot 4 is cast to plain View, so any view type placed
        // under that id would pass.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use to write
     * them, so it returns true between a rebind request and the following executeBindings.
     */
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
