/*
 * Binds a detail screen whose layout includes a timetables container, and owns the binding of that
 * included layout alongside the directly mapped views. The dirty flags carry two bits: 0x2 for a
 * full invalidate and 0x1 for a change reported through the included binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on serviceList. Parent
 * and child therefore refresh, report pending work and follow the lifecycle together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EmporiumPvDetailBinding extends AbstractEmporiumPvDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 binding slots. The view in slot 1, timetablesLayout, holds one include
        // of layout_timetables_detail_container, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_timetables_detail_container"},
            new int[] {3},
            new int[] {com.garsalio.enilive.R.layout.layout_timetables_detail_container});
        // Id-matched views take slots 2 and 4 to 9. Slots 0, 1 and 3 come from the root, the
        // include parent and the include itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsalio.enilive.R.id.toolbar, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_pv_detail_name_text, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_pv_detail_address_text, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_pv_detail_telephone_cta, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_pv_detail_email_cta, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_pv_detail_hour_slots_recycler, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.activity_emporium_pv_detail_continue_button, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout timetablesLayout;

    public EmporiumPvDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EmporiumPvDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 local field: local id 0 is the included serviceList binding, handled in
        // onFieldChange. The toolbar argument is bound from slot 2 only when that view was found;
        // otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (ServiceListBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (bindings[2] != null) ? LayoutToolbarBinding.bindView((android.view.View) bindings[2]) : null
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timetablesLayout = (android.widget.LinearLayout) bindings[1];
        this.timetablesLayout.setTag(null);
        // Marks serviceList as contained in this binding, so that it is refreshed as part of this
        // binding rather than on its own.
        setContainedBinding(this.serviceList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate and overwrites any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also reaches the included views.
        serviceList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the child still counts, so callers see pending bindings at either
        // level.
        if (serviceList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding observes the same lifecycle owner as this one.
        serviceList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is serviceList, and the cast relies on that slot holding only it.
                return onViewModelChanged((ServiceListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ServiceListBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // field id 0 means every property of the included binding changed
            case 0: {
                synchronized(this) {
                        // ORed in without clearing 0x2, so both reasons can be pending at once.
                        // Returning true asks the base class for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id is ignored and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's own flags, which drive
        // no view updates of their own here.
        executeBindingsOn(serviceList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
