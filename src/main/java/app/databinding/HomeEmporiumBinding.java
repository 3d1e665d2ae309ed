/*
 * Binds the emporium home screen inside a root RelativeLayout: two recyclers, a history card
 * container, a terms text and a toolbar. No variables or observed fields exist. The single dirty
 * flag is therefore the only state: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class HomeEmporiumBinding extends AbstractHomeEmporiumBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The toolbar is a plain mapped view that is bound
        // separately in the constructor.
        sIncludes = null;
        // Ids fill slots 2 to 6. Slot 0 is the root, and slot 1 is a view that has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.toolbar, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_home_emporium_current_activities_recycler, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_home_emporium_pv_recycler, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_home_emporium_history_card_container, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_home_emporium_terms_text, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public HomeEmporiumBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 slots in all: the root, slot 1 and the five id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeEmporiumBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields. The toolbar argument is bound from slot 2 only if that view
        // was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (bindings[2] != null) ? LayoutToolbarEniliveLogoBinding.bind((android.view.View) bindings[2]) : null
            );
        // container is a superclass field set by the call above. Its tag is cleared once it has
        // been mapped, like the root's.
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because there is no variable or child binding to track
                // separately.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view receives values here, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
