/*
 * Binds a burn-award list item: mapBindings finds the root and ten views by id, and the
 * constructor hands them to the parent as typed fields. A dirty flag tracks pending rebinds. No
 * variable or observed field is bound, so a rebind only clears the flag, and view contents are
 * left to code that uses the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

import me.grantland.widget.AutofitTextView;

public class BurnAwardItemBinding extends BurnAwardBaseBinding {

    // included
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Maps view ids to slots in the array from mapBindings; slot 0 is the root, so ten ids fill
     * slots 1 to 10 and the array size is 11.
     */
    @NonNull
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        viewIdMap.put(R.id.list_item_burn_award_layout, 1);
        viewIdMap.put(R.id.list_item_burn_award_circle, 2);
        viewIdMap.put(R.id.list_item_burn_award_value, 3);
        viewIdMap.put(R.id.list_item_burn_award_detail, 4);
        viewIdMap.put(R.id.list_item_burn_award_point, 5);
        viewIdMap.put(R.id.list_item_burn_award_partner, 6);
        viewIdMap.put(R.id.list_item_burn_award_category, 7);
        viewIdMap.put(R.id.list_item_burn_award_detail_text, 8);
        viewIdMap.put(R.id.list_item_burn_award_accordion_arrow, 9);
        viewIdMap.put(R.id.list_item_burn_award_other, 10);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true before the first rebind; zero
     * means nothing is pending.
     */
    private long dirtyFlags = -1L;

    public BurnAwardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private BurnAwardItemBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not slot order: the first argument is
        // bindings[9], the view with the accordion arrow id.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (TextView) bindings[7]
                , (ImageView) bindings[2]
                , (AutofitTextView) bindings[4]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (AutofitTextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag used to locate the root; setRootTag then stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Accepts any id and value, stores nothing and always returns true.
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
            this.dirtyFlags = 0;
        }
    }
}
