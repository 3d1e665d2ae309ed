/*
 * Binds a screen whose root LinearLayout holds an included toolbar and an included header layout,
 * and exposes the header as a nested TextOnlyBinding. mapBindings builds the nested binding into
 * slot 2 from the includes table. The constructor registers it as a contained binding, and this
 * class forwards invalidation, pending checks, the lifecycle owner and execution to it. Two dirty
 * bits are used: 0x2 for a full invalidation and 0x1 for a change reported on local field 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class PromoHeaderContainerBindingImpl extends SimpleContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Tells mapBindings that the view at slot 0 includes list_item_promo_4_me_header, whose
        // binding goes into slot 2. The 3 matches the array size the constructor passes.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, 
            new String[] {"list_item_promo_4_me_header"},
            new int[] {2},
            new int[] {R.layout.list_item_promo_4_me_header});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    private long dirtyFlags = -1;

    public PromoHeaderContainerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
private PromoHeaderContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The 1 reserves one observable local field, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (TextOnlyBinding) bindings[2]
            , bindings[1] != null ? LayoutToolbarBinding.bindView((android.view.View) bindings[1]) : null
            );
        // Makes this binding the parent of the header binding, so the header's rebind requests go
        // through this one.
        setContainedBinding(this.dialogHeader);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the header as well means one pass refreshes both layouts.
        dialogHeader.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header can have pending bindings even when this binding's own flags are 0.
        if (dialogHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding means LiveData in the header is observed with the same owner.
        dialogHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TextOnlyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TextOnlyBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the header's pending bindings right after this binding clears its flags, within the
        // same pass.
        executeBindingsOn(dialogHeader);
    }
}
