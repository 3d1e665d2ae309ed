/*
 * Binds an order-status activity layout whose only data-driven behavior is showing or hiding three
 * text views from a Boolean expanded flag, while an included layout is bound through the contained
 * infoCard binding. Setting the flag raises bit 2 in a dirty mask and requests a rebind.
 * executeBindings snapshots and clears the mask under the lock, recomputes visibility when bit 2
 * or the invalidate bit 4 is set, and then always runs the included binding's pending work.
 * Pending state, invalidation and the lifecycle owner are all forwarded to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class AltOrderStatusBinding extends RefuelSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray views;

    static {
        // The layout has 16 slots in all. Slot 1 holds an include: the view at index 1 contains
        // layout_alt_header_order, and its binding is stored at index 6.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(1,
                new String[]{"layout_alt_header_order"},
                new int[]{6},
                new int[]{R.layout.layout_alt_header_order});
        // Maps view ids to slot indices in the array passed to the private constructor. Slots 0 to
        // 4 and slot 6 have no entry here.
        views = new SparseIntArray();
        views.put(R.id.toolbar, 5);
        views.put(R.id.activity_alt_order_status_cardview_pv_detail_container, 7);
        views.put(R.id.activity_alt_order_status_pv_detail_text, 8);
        views.put(R.id.activity_alt_order_status_timeslot_detail_text, 9);
        views.put(R.id.activity_alt_order_status_information_container, 10);
        views.put(R.id.activity_alt_order_status_information_text, 11);
        views.put(R.id.ll_activity_alt_order_status_pv_buttons, 12);
        views.put(R.id.activity_alt_order_status_navigator_button, 13);
        views.put(R.id.activity_alt_order_status_edit_call_button, 14);
        views.put(R.id.activity_alt_order_status_bottom_button, 15);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout detailLayout;
    @NonNull
    private final AppCompatTextView statusText;
    /**
     * Starts at -1 so the binding counts as pending from creation. The constructor's invalidateAll
     * then replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    public AltOrderStatusBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 16 is the slot count, so every index cast in the private constructor must be below it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, includes, views));
    }

    /**
     * Only fieldId 0 raises bit 1. Other property ids return false, so no rebind is requested for
     * them.
     */
    private boolean onViewModelChanged(AltOrderStatusViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setExpanded(Boolean expanded) {
        // The value is stored before bit 2 is raised, so the pass that the flag triggers reads the
        // new value.
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Notifies observers of property id 2 and then schedules a rebind. The actual visibility
        // change happens later, in executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The mask is copied and zeroed under the lock, so any change raised while this pass runs
        // marks a fresh dirty state for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean expanded = this.expanded;
        // Mask 6 combines bit 2 (setExpanded) and bit 4 (invalidateAll). A change that raised only
        // bit 1 leaves the three visibilities untouched.
        long expandedFlags = flags & 6L;
        int visibility = 0;
        if (expandedFlags != 0L) {
            // safeUnbox turns null into false, so an expanded flag that was never set hides the
            // views.
            boolean unboxed = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0L) {
                flags |= unboxed ? 16L : 8L;
            }
            if (!unboxed) {
                // 8 is View.GONE and 0 is View.VISIBLE. For example, setExpanded(false) gives
                // flags 2; 2 & 6 = 2 and unboxed is false, so all three views become GONE.
                // setExpanded(true) keeps visibility at 0 and shows them.
                visibility = 8;
            }
        }
        if ((flags & 6L) != 0L) {
            this.titleText.setVisibility(visibility);
            this.subtitleText.setVisibility(visibility);
            this.statusText.setVisibility(visibility);
        }
        // Runs the included binding's pending work on every pass, even when this binding's own
        // mask changed nothing.
        ViewDataBinding.executeBindingsOn(this.infoCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own dirty bits are checked under the lock first. The included binding
            // is asked only when they are clear.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.infoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4. That bit falls inside mask 6, so the next pass reapplies visibility
            // from the current expanded value. The included binding is invalidated as well.
            dirtyFlags = 4L;
        }
        this.infoCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // Only local field 0 is observed, which matches the field count of 1 passed to the parent
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((AltOrderStatusViewModel) data, fieldId);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so it observes data under the same
        // lifecycle as this binding.
        this.infoCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the expanded flag. A non-Boolean value fails the cast with a
        // ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setExpanded((Boolean) variable);
            return true;
        }
        return false;
    }

    private AltOrderStatusBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Field count 1 reserves local field 0 for onFieldChange. Each slot is cast to the
        // parent's parameter type. The toolbar at slot 5 is wrapped in a LayoutToolbarBinding only
        // when present, and is passed as null otherwise.
        super(component, view, 1,
                (android.widget.Button) objects[15],
                (androidx.cardview.widget.CardView) objects[7],
                (androidx.appcompat.widget.AppCompatTextView) objects[4],
                (androidx.appcompat.widget.AppCompatTextView) objects[3],
                (androidx.appcompat.widget.AppCompatTextView) objects[14],
                (android.widget.LinearLayout) objects[10],
                (android.widget.TextView) objects[11],
                (android.widget.LinearLayout) objects[13],
                (androidx.appcompat.widget.AppCompatTextView) objects[8],
                (androidx.appcompat.widget.AppCompatTextView) objects[9],
                (AltOrderStatusViewModel) objects[6],
                (android.widget.LinearLayout) objects[12],
                objects[5] != null ? LayoutToolbarBinding.bindView((android.view.View) objects[5]) : null);
        // Clears the tags that mapBindings read to locate these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Registers infoCard as a child binding of this one.
        setContainedBinding(this.infoCard);
        this.rootLayout = (android.widget.RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) objects[1];
        this.detailLayout.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) objects[2];
        this.statusText.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then sets bit 4 and
        // requests the first pass, which applies the initial visibility.
        setRootTag(view);
        invalidateAll();
    }
}
