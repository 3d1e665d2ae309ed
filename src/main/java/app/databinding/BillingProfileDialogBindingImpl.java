/*
 * Binds a billing-profile selection dialog layout to its views. On creation it walks the inflated
 * view tree once, collects sixteen slots by id and hands fifteen views to the superclass, keeping
 * only the root. The layout has no variables or observable fields, so the rebind cycle carries no
 * data: invalidateAll marks the binding dirty and asks for a rebind, and executeBindings only
 * clears that mark. hasPendingBindings reports true between those two steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class BillingProfileDialogBindingImpl extends ConfirmDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids fill slots 1 to 15 and mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_message_image, 1);
        sViewsWithIds.put(R.id.dialog_message_title, 2);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_no_profile, 3);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_none_check_image, 4);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_private_profile_divider, 5);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_private_profile, 6);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_private_business_name_text, 7);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_private_check_image, 8);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_company_profile_divider, 9);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_company_profile, 10);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_company_business_name_text, 11);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_company_check_image, 12);
        sViewsWithIds.put(R.id.dialog_select_billing_profile_default_profile_checkbox, 13);
        sViewsWithIds.put(R.id.dialog_message_negative_button, 14);
        sViewsWithIds.put(R.id.dialog_message_positive_button, 15);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit set of pending changes; nonzero means a rebind is owed. It starts at -1, with all bits
     * set, until the constructor's invalidateAll narrows it to the single bit this binding uses.
     */
    private long dirtyFlags = -1;

    public BillingProfileDialogBindingImpl(DataBindingComponent comp, @NonNull View root) {
        // mapBindings returns the array indexed as sViewsWithIds describes. For example, the
        // negative button's id maps to 14, so bindings[14] is that Button.
        this(comp, root, mapBindings(comp, root, 16, sIncludes, sViewsWithIds));
    }

    private BillingProfileDialogBindingImpl(DataBindingComponent comp, View root, Object[] bindings) {
        super(comp, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[14]
            , (Button) bindings[15]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (LinearLayout) bindings[10]
            , (View) bindings[9]
            , (AppCompatCheckBox) bindings[13]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (View) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, which only served to find it while mapping; setRootTag then
        // records this binding on root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after every field is set, since it schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidate from
            // being lost halfway through an update.
            this.dirtyFlags = 0;
        }
    }
}
