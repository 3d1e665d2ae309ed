/*
 * Binds the reward checkout form: the constructor finds the form's titles, fields and confirm
 * button once, binds the toolbar separately and attaches one included layout as the footer
 * binding. The footer is the one observed local field, so its change notices set bit 0 of the
 * dirty flags. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * forward to the footer, so parent and child stay in step. No variables or expressions are bound,
 * so a pass only clears flags and runs the footer's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

public class ActivityRewardCheckoutBinding extends AbstractActivityRewardCheckoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ConstraintLayout mboundView1;

    private long mDirtyFlags;

    static {
        // The size 32 matches the bindings array. The include sits inside the view in slot 1 and
        // its binding lands in slot 3, so slot 3 has no entry in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, new String[]{"layout_grey_card_reward_info"}, new int[]{3}, new int[]{R.layout.layout_grey_card_reward_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.reward_checkout_title, 4);
        sViewsWithIds.put(R.id.reward_checkout_subtitle, 5);
        sViewsWithIds.put(R.id.reward_checkout_form_title, 6);
        sViewsWithIds.put(R.id.reward_checkout_form_name_surname_title, 7);
        sViewsWithIds.put(R.id.reward_checkout_form_name_surname_text, 8);
        sViewsWithIds.put(R.id.reward_checkout_form_mail_title, 9);
        sViewsWithIds.put(R.id.reward_checkout_form_mail_text, 10);
        sViewsWithIds.put(R.id.reward_checkout_form_phone_title, 11);
        sViewsWithIds.put(R.id.reward_checkout_form_phone_text, 12);
        sViewsWithIds.put(R.id.reward_checkout_form_same_data_checkbox, 13);
        sViewsWithIds.put(R.id.reward_checkout_form_same_data_checkbox_text, 14);
        sViewsWithIds.put(R.id.reward_checkout_form_nation_title, 15);
        sViewsWithIds.put(R.id.reward_checkout_form_nation_spinner_container, 16);
        sViewsWithIds.put(R.id.reward_checkout_form_nation_spinner, 17);
        sViewsWithIds.put(R.id.reward_checkout_form_nation_arrow_image, 18);
        sViewsWithIds.put(R.id.reward_checkout_form_nation_spinner_line_view, 19);
        sViewsWithIds.put(R.id.reward_checkout_form_city_title, 20);
        sViewsWithIds.put(R.id.reward_checkout_form_city_text, 21);
        sViewsWithIds.put(R.id.reward_checkout_form_address_province_text, 22);
        sViewsWithIds.put(R.id.reward_checkout_form_address_title, 23);
        sViewsWithIds.put(R.id.reward_checkout_form_address_text, 24);
        sViewsWithIds.put(R.id.reward_checkout_form_address_number_text, 25);
        sViewsWithIds.put(R.id.reward_checkout_form_cap_title, 26);
        sViewsWithIds.put(R.id.reward_checkout_form_cap_text, 27);
        sViewsWithIds.put(R.id.reward_checkout_form_notes_title, 28);
        sViewsWithIds.put(R.id.reward_checkout_form_notes_text, 29);
        sViewsWithIds.put(R.id.reward_checkout_form_notes_character_count_text, 30);
        sViewsWithIds.put(R.id.reward_checkout_confirm_button, 31);
    }

    public ActivityRewardCheckoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 slots hold the root at 0, the include's parent at 1, the toolbar at 2, the
        // included binding at 3 and the mapped views from 4 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ActivityRewardCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here the footer, which onFieldChange
        // handles as local field 0. Slot 3 holds a ready binding object rather than a view, so it
        // is cast straight to LayoutCardListItemBinding. Slot 2 is only a view and is bound
        // through LayoutToolbarBinding.bindView, or is null if absent.
        super(bindingComponent, root, 1, (Button) bindings[31], (AppCompatEditText) bindings[25], (AppCompatEditText) bindings[22], (CustomAutocompleteTextView) bindings[24], (AppCompatTextView) bindings[23], (AppCompatEditText) bindings[27], (AppCompatTextView) bindings[26], (AppCompatEditText) bindings[21], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[18], (AppCompatSpinner) bindings[17], (RelativeLayout) bindings[16], (View) bindings[19], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[30], (AppCompatEditText) bindings[29], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatCheckBox) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (LayoutCardListItemBinding) bindings[3], bindings[2] != null ? LayoutToolbarBinding.bindView((View) bindings[2]) : null);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the ConstraintLayout holding the include. It is kept, and its tag is cleared
        // like the root's.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the footer as a child of this binding, so the footer's rebind requests go
        // through this one.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // bit 1 marks a full rebind, bit 0 a change of the included layout
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The footer is invalidated too, so its own next pass also covers everything.
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the footer keeps its own flags under its own lock.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private boolean onChangeViewModel(LayoutCardListItemBinding LayoutCardListItemBinding, int fieldId) {
        // Only fieldId 0 counts, and any other id returns false and asks for no rebind. For
        // example, a notice with fieldId 0 when the flags are 2 leaves them at 3 and returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer, the only one declared by the count of 1 in the constructor,
        // and other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LayoutCardListItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the footer observes with the same lifecycle as this binding.
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings after this binding's own flags, which bind nothing,
        // are cleared.
        executeBindingsOn(this.footer);
    }
}
