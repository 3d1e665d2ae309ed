/*
 * Binds a detail screen whose list, action button, empty and hint texts, divider and details text
 * switch visibility with a single Boolean, expanded. The constructor maps thirteen slots, wraps
 * the toolbar, registers the included header as a contained binding and queues a rebind.
 * setExpanded, or setVariable with id 7, flags the change. executeBindings then applies the
 * visibility pair and always lets the header run its own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

public class TimetableDetailBinding extends BindableDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 1, the header LinearLayout, contains an include of
        // layout_timetables_detail_container; its binding is stored in slot 9 and cast to
        // ServiceListBinding.
        sIncludes.setIncludes(1
                , new String[]{"layout_timetables_detail_container"}
                , new int[]{9}
                , new int[]{com.garsalio.enilive.R.layout.layout_timetables_detail_container});
        sViewsWithIds = new SparseIntArray();
        // The toolbar at slot 8 is wrapped through LayoutToolbarBinding.bindView rather than cast.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.activity_alt_station_detail_country, 10);
        sViewsWithIds.put(R.id.activity_alt_station_detail_address, 11);
        sViewsWithIds.put(R.id.activity_alt_station_detail_telephone_cta, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView detailsText;

    public TimetableDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TimetableDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case in onFieldChange; slots 5 and 0 are kept
        // here as private fields instead of being passed up.
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (LinearLayout) bindings[1]
                , (ServiceListBinding) bindings[9]
                , (LinearLayout) bindings[12]
                , bindings[8] != null ? LayoutToolbarBinding.bindView((View) bindings[8]) : null
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[6]
        );
        this.actionButton.setTag(null);
        this.itemList.setTag(null);
        this.headerLayout.setTag(null);
        // Makes the header a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsText = (AppCompatTextView) bindings[5];
        this.detailsText.setTag(null);
        this.emptyText.setTag(null);
        this.hintText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, which falls inside the 0x6 mask, so the first pass applies
        // visibility.
        invalidateAll();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        // The value is stored before the flag is raised so that the next pass reads the new state.
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 7, the same id setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted. Any other id returns false with nothing stored, and a non-Boolean
        // value throws ClassCastException on the cast.
        if (7 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((ServiceListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(ServiceListBinding object, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header sets bit 0x1, which lies outside 0x6. Returning true
            // still schedules a pass, in which visibility is left as is but the header executes.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so that changes arriving during the pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean expanded = this.expanded;
        int expandedViewVISIBLEViewGONE = 0;
        int expandedViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x6L) != 0) {


            // safeUnbox turns a null expanded into false.
            boolean expandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x6L) != 0) {
                if (expandedBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // Example: expanded true gives VISIBLE to the first value and GONE to the second;
            // false or null gives the reverse.
            expandedViewVISIBLEViewGONE = ((expandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            expandedViewVISIBLEViewGONE1 = ((expandedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Only the details text takes the inverted value, so it shows exactly when the other
            // five views are hidden.
            this.actionButton.setVisibility(expandedViewVISIBLEViewGONE);
            this.itemList.setVisibility(expandedViewVISIBLEViewGONE);
            this.detailsText.setVisibility(expandedViewVISIBLEViewGONE1);
            this.emptyText.setVisibility(expandedViewVISIBLEViewGONE);
            this.hintText.setVisibility(expandedViewVISIBLEViewGONE);
            this.dividerView.setVisibility(expandedViewVISIBLEViewGONE);
        }
        // Runs outside the mask check, so header changes flagged only by 0x1 are still applied.
        executeBindingsOn(headerBinding);
    }
}
