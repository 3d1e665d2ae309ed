/*
 * Binds the garage screen's views, two recycler lists and two included deadline blocks into the
 * fields of SectionListBinding. mapBindings fills seventeen slots from the include and id tables.
 * The constructor hands the slots on by position and registers both deadline blocks as children.
 * dirtyFlags, guarded by this object's lock, keeps one bit per child (0x1 and 0x2) and 0x4 for
 * invalidateAll. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * pass the call on to both children after this binding's own work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class ActivityGarageSectionBinding extends SectionListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        // Slots: 0 is the root, 1 and 2 are containers, 3 is the toolbar, 4 and 5 are the two
        // includes, and 6 to 16 come from viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(17);
        // Both includes use the same layout, one inside slot 1 and one inside slot 2. Each is
        // bound as a separate child, into slots 4 and 5.
        includes.setIncludes(1
                , new String[] {"layout_service_pay_deadline"}
                , new int[] {4}
                , new int[] {R.layout.layout_service_pay_deadline});
        includes.setIncludes(2
                , new String[] {"layout_service_pay_deadline"}
                , new int[] {5}
                , new int[] {R.layout.layout_service_pay_deadline});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.activity_garage_section_title_container, 6);
        viewIdMap.put(R.id.activity_garage_section_empty_vehicles_container, 7);
        viewIdMap.put(R.id.activity_garage_section_vehicle_list_container, 8);
        viewIdMap.put(R.id.activity_garage_section_add_vehicle_icon, 9);
        viewIdMap.put(R.id.activity_garage_section_vehicles_recycler, 10);
        viewIdMap.put(R.id.activity_garage_section_existing_plates_container, 11);
        viewIdMap.put(R.id.activity_garage_section_existing_plates_recycler, 12);
        viewIdMap.put(R.id.activity_garage_section_payment_container, 13);
        viewIdMap.put(R.id.activity_garage_section_no_deadlines_container, 14);
        viewIdMap.put(R.id.activity_garage_section_deadlines_container, 15);
        viewIdMap.put(R.id.activity_garage_section_history_card_container, 16);
    }
    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1;

    public ActivityGarageSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    private ActivityGarageSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two cases in onFieldChange. The toolbar slot becomes null
        // when no view with that id exists.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[9]
                , (ServicePayDeadlineBinding) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[15]
                , (CardView) bindings[7]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[12]
                , (CardView) bindings[16]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (ServicePayDeadlineBinding) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[10]
                , bindings[3] != null ? LayoutToolbarBinding.bindView((View) bindings[3]) : null
        );
        // Both deadline blocks are registered as children before invalidateAll runs below, and
        // that call invalidates each of them.
        setContainedBinding(this.sectionHeader);
        this.topSection.setTag(null);
        setContainedBinding(this.secondSectionHeader);
        this.rowLayout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4; the child bits stay clear and each child is invalidated on its
            // own.
            dirtyFlags = 4;
        }
        sectionHeader.invalidateAll();
        secondSectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, outside the lock; if either has pending work, the screen
        // reports pending work.
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (secondSectionHeader.hasPendingBindings()) {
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
        sectionHeader.setLifecycleOwner(lifecycleOwner);
        secondSectionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which deadline block changed: 0 sets bit 0x1, 1 sets bit 0x2, and any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onFirstDeadlineChanged((ServicePayDeadlineBinding) object, fieldId);
            case 1 :
                return onSecondDeadlineChanged((ServicePayDeadlineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change; for any other field id the flags stay as they are.
     */
    private boolean onFirstDeadlineChanged(ServicePayDeadlineBinding FirstDeadline, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondDeadlineChanged(ServicePayDeadlineBinding SecondDeadline, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All three bits clear at once, then the two children bind in order, sectionHeader
            // first and secondSectionHeader second.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(sectionHeader);
        executeBindingsOn(secondSectionHeader);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): sectionHeader
        flag 1 (0x2L): secondSectionHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
