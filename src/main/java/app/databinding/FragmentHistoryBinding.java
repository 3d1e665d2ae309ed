/*
 * Binds a layout whose root LinearLayout holds four views found by id: two TextViews, an ImageView
 * and a ListView. The public constructor has mapBindings walk the view tree into a five-slot
 * array, and the private constructor unpacks that array for the superclass. There are no variables
 * or observables, so the dirty flag only records whether a rebind is still scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentHistoryBinding extends TransactionHistoryFragmentBinding {
    private static final IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the tagged root, so
     * four ids need five slots.
     */
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_history_date_text, 1);
        viewIdMap.put(R.id.fragment_history_calendar_button, 2);
        viewIdMap.put(R.id.fragment_history_list_view, 3);
        viewIdMap.put(R.id.fragment_history_empty_view, 4);
    }
    
    public FragmentHistoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, FragmentHistoryBinding.viewIdMap));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending mark.
            this.dirtyFlags = 0;
            // batch finished
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings treats any nonzero value as pending. requestRebind then schedules
            // executeBindings, which resets the flag to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    private FragmentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[2], the
        // ImageView, comes first. The 0 is the count of observable fields, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.ListView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to place the root in slot 0. setRootTag then
        // tags the root with this binding so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
