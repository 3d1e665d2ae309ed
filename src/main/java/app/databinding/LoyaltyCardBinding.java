/*
 * Concrete binding for an 8-slot layout with no variables or includes: the static id table maps
 * seven ids to slots 1 to 7, mapBindings fills the array, and the constructor passes slots 3, 4,
 * 5, 6, 2, 1 and 7 to AbstractLoyaltyCardBinding and keeps slot 0 as a ScrollView root. Rebinding
 * only toggles a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class LoyaltyCardBinding extends AbstractLoyaltyCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Created at declaration so the static block can fill it; every slot number must stay below
     * the 8 given to mapBindings.
     */
    private static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(R.id.fragment_loyalty_insert_code_result_title, 1);
        sparseIds.put(R.id.fragment_loyalty_insert_code_result_subtitle, 2);
        sparseIds.put(R.id.fragment_home_loyalty_card_back, 3);
        sparseIds.put(R.id.fragment_loyalty_card_barcode, 4);
        sparseIds.put(R.id.fragment_loyalty_card_number, 5);
        sparseIds.put(R.id.fragment_loyalty_card_number_clipboard, 6);
        sparseIds.put(R.id.loylty_virtualization_completed_continue_button, 7);
    }

    @NonNull
    private final ScrollView scrollRoot;

    public LoyaltyCardBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, sparseIds));
    }

    private LoyaltyCardBinding(DataBindingComponent bindingComponent, View view, Object[] binds) {
        // The order follows the superclass parameters: slot 3, a LinearLayout, first, then slots 4
        // to 6, then 2 and 1 in reverse, then 7; slots 1, 2 and 5 are all TextViews, so swapping
        // them compiles silently.
        super(bindingComponent, view, 0, (LinearLayout) binds[3], (ImageView) binds[4]
                , (TextView) binds[5], (ImageView) binds[6], (TextView) binds[2]
                , (TextView) binds[1], (Button) binds[7]);

        scrollRoot = (ScrollView) binds[0];
        scrollRoot.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Starts at -1, is reset to 1 by the constructor's invalidateAll, and drops to 0 once
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is accepted and its value is ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
