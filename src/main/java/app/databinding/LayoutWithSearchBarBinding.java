/*
 * Binds a bottom-sheet layout whose card holds an included search bar binding, and keeps that
 * child in step with this parent. Setting a lifecycle owner, invalidating, checking for pending
 * work and executing bindings are each passed on to the search bar. A change reported for the
 * search bar sets bit 0x1, while a full invalidate sets bit 0x2. The constructor registers the
 * child as contained and pulls the root layout out of slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class LayoutWithSearchBarBinding extends LayoutBottomSheetStandardSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the included search bar layout fills slot 2 and sits inside the view
        // in slot 1, which is the card.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_rounded_search_bar"},
            new int[] {2},
            new int[] {R.layout.layout_rounded_search_bar});
        // The remaining ids take slots 3 to 6, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_anchor, 3);
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.layout_icon_close, 5);
        sViewsWithIds.put(R.id.layout_recycler_view, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding runs under the same lifecycle as this
        // one.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets 0x2; bit 0x1 is added
     * when the search bar reports a change.
     */
    private long dirtyFlags = -1;
    public LayoutWithSearchBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutWithSearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single local field id 0 that onFieldChange handles.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (CardView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[6]
            , (SearchBarBinding) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        this.card.setTag(null);
        // Registers the search bar as contained, so its own rebind requests are routed through
        // this parent.
        this.setContainedBinding(this.searchBar);
        // The root has no id in the table, so it is read from slot 0 and kept in a private field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the search bar.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding or the search bar still has changes that
        // have not been applied.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the search bar; any other id is ignored and returns false.
                return updateFromState((SearchBarBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included search bar as changed when any of its fields change
    private boolean updateFromState(SearchBarBinding State, int fieldId) {
        // Only field id 0 marks the parent dirty and asks for a rebind; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised while the child executes
            // stays set for the next pass.
            this.dirtyFlags = 0;
        }
        // Runs the search bar's pending bindings in the same pass as this one.
        ViewDataBinding.executeBindingsOn(searchBar);
    }
}
