/*
 * Binds a current-activities list item: mapBindings collects the root card and eleven views by id
 * into a twelve-slot array, and the constructor passes them to the parent as typed fields. A dirty
 * flag, set by invalidateAll and cleared by executeBindings, is the only state. No variable or
 * observed field is bound, so rebinding writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class CurrentActivitiesItemBinding extends CurrentActivityItemBinding {

    // included
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // views
    @NonNull
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        viewIdMap.put(R.id.list_item_current_activities_secondary_container, 1);
        viewIdMap.put(R.id.list_item_current_activities_left_icon, 2);
        viewIdMap.put(R.id.list_item_current_activities_info_container, 3);
        viewIdMap.put(R.id.list_item_current_activities_title, 4);
        viewIdMap.put(R.id.list_item_current_activities_location, 5);
        viewIdMap.put(R.id.list_item_current_activities_status_container, 6);
        viewIdMap.put(R.id.list_item_current_activities_status_text, 7);
        viewIdMap.put(R.id.list_item_current_activities_deadline_container, 8);
        viewIdMap.put(R.id.list_item_current_activities_deadline_time, 9);
        viewIdMap.put(R.id.list_item_current_activities_deadline_date, 10);
        viewIdMap.put(R.id.list_item_current_activities_deadline_decription, 11);
    }

    private long dirtyFlags = -1L;

    public CurrentActivitiesItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the highest mapped slot, 11; a smaller count would
        // leave bindings[11] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private CurrentActivitiesItemBinding(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: bindings[0], the root, comes first as a
        // CardView, then the deadline container from slot 8. The cast requires the layout root to
        // be a CardView.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (LinearLayout) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[4]
        );
        // card is the parent's field set from bindings[0], so this clears the root's lookup tag
        // through it before setRootTag stores this binding there.
        this.card.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; until it runs, hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view content is bound here.
            this.dirtyFlags = 0;
        }
    }
}
