/*
 * Binds a layout whose header is an included search bar with its own SearchBarBinding, mapping ten
 * view slots and handing them to ItemLayoutBinding. That included binding is the only observed
 * field: its changes arrive through onFieldChange and set a dirty bit. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, so the header
 * rebinds, reports pending work and follows the same lifecycle as the outer layout.
 * executeBindings sets no views of its own, so a rebind only clears the flags and runs the
 * header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class AddressSearchBinding extends ItemLayoutBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // There are ten slots in total. The include named layout_rounded_search_bar inside the
        // view at slot 1 is stored at slot 2 as a binding object, which is why bindings[2] is cast
        // to SearchBarBinding below.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[] {"layout_rounded_search_bar"},
            new int[] {2}, new int[] {R.layout.layout_rounded_search_bar});
        // These views are located by resource id, not by binding tag, and each id maps to its slot
        // index, e.g. R.id.layout_anchor to slot 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_anchor, 3);
        viewIds.put(R.id.layout_title, 4);
        viewIds.put(R.id.layout_icon_close, 5);
        viewIds.put(R.id.layout_bottom_sheet_info_text, 6);
        viewIds.put(R.id.layout_my_location_container, 7);
        viewIds.put(R.id.layout_my_location_divider, 8);
        viewIds.put(R.id.layout_address_prediction_list, 9);
    }
    /**
     * Bit 0x1 marks a change in the included search bar and 0x2 a full invalidation. The value
     * starts at -1 with every bit set until invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AddressSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }
    private AddressSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; the included search bar is local field 0,
        // which onFieldChange switches on.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[9]
            , (View) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            , (SearchBarBinding) bindings[2]
            , (AppCompatTextView) bindings[4]
        );
        this.titleContainer.setTag(null);
        // Registers the included binding as a child, so its changes are reported back here as
        // local field 0.
        setContainedBinding(this.includedHeader);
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
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchBarChanged((SearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchBarChanged(SearchBarBinding searchBar, int fieldId) {
        // Only field id 0 marks the header dirty; any other field id is ignored and reported as
        // unhandled by returning false.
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
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedHeader);
    }

}
