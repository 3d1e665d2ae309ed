/*
 * Maps the checkout form's thirty view slots into RewardCheckoutFormBindingBase: toolbar,
 * personal-data and address fields, a nation spinner, notes with a character count, a divider and
 * a confirm button. The constructor casts each slot to its widget type and passes them in the
 * superclass's parameter order, which differs from slot order. The toolbar binding and the two
 * label texts come at the end. A single dirty flag drives rebinds: invalidateAll sets it to 1,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. No variables,
 * includes or observed fields are declared.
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
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

public class RewardCheckoutFormBinding extends RewardCheckoutFormBindingBase {

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills the slot array from the root, then the private constructor consumes it.
     */
    public RewardCheckoutFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root at 0, the toolbar at 1, and 2 to 29 from viewIdsToIndex. A new view
        // needs both a new index and a higher count.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 30, includes, viewIdsToIndex));
    }

    private RewardCheckoutFormBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slot order and argument order differ: the list opens with the divider at 26 and the
        // button at 27, and the address-number field at 20 comes before the province at 17; two
        // AppCompatEditText slots swapped here would compile yet bind each field to the other's
        // view.
        super(bindingComponent, root, 0,
                (View) bindings[26],
                (Button) bindings[27],
                (AppCompatEditText) bindings[20],
                (AppCompatEditText) bindings[17],
                (CustomAutocompleteTextView) bindings[19],
                (AppCompatTextView) bindings[18],
                (AppCompatEditText) bindings[22],
                (AppCompatTextView) bindings[21],
                (AppCompatEditText) bindings[16],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[13],
                (AppCompatSpinner) bindings[12],
                (RelativeLayout) bindings[11],
                (View) bindings[14],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[25],
                (AppCompatEditText) bindings[24],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatCheckBox) bindings[8],
                (AppCompatTextView) bindings[9],
                bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null, (androidx.appcompat.widget.AppCompatTextView) bindings[28], (androidx.appcompat.widget.AppCompatTextView) bindings[29]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIdsToIndex;

    static {
        includes = null;
        viewIdsToIndex = new SparseIntArray();
        // Slot 1 is resolved through LayoutToolbarBinding.bindView rather than a cast, and yields
        // null when the view is missing.
        viewIdsToIndex.put(R.id.toolbar, 1);
        viewIdsToIndex.put(R.id.reward_checkout_form_name_surname_title, 2);
        viewIdsToIndex.put(R.id.reward_checkout_form_name_surname_text, 3);
        viewIdsToIndex.put(R.id.reward_checkout_form_mail_title, 4);
        viewIdsToIndex.put(R.id.reward_checkout_form_mail_text, 5);
        viewIdsToIndex.put(R.id.reward_checkout_form_phone_title, 6);
        viewIdsToIndex.put(R.id.reward_checkout_form_phone_text, 7);
        viewIdsToIndex.put(R.id.reward_checkout_form_same_data_checkbox, 8);
        viewIdsToIndex.put(R.id.reward_checkout_form_same_data_checkbox_text, 9);
        viewIdsToIndex.put(R.id.reward_checkout_form_nation_title, 10);
        viewIdsToIndex.put(R.id.reward_checkout_form_nation_spinner_container, 11);
        // Slot 12 is cast to AppCompatSpinner and 13 to AppCompatImageView; a different widget
        // type under either ID fails the cast with ClassCastException when the binding is built.
        viewIdsToIndex.put(R.id.reward_checkout_form_nation_spinner, 12);
        viewIdsToIndex.put(R.id.reward_checkout_form_nation_arrow_image, 13);
        // Slots 14 and 26 are passed as plain View, so any widget type works for them.
        viewIdsToIndex.put(R.id.reward_checkout_form_nation_spinner_line_view, 14);
        viewIdsToIndex.put(R.id.reward_checkout_form_city_title, 15);
        viewIdsToIndex.put(R.id.reward_checkout_form_city_text, 16);
        viewIdsToIndex.put(R.id.reward_checkout_form_address_province_text, 17);
        viewIdsToIndex.put(R.id.reward_checkout_form_address_title, 18);
        viewIdsToIndex.put(R.id.reward_checkout_form_address_text, 19);
        viewIdsToIndex.put(R.id.reward_checkout_form_address_number_text, 20);
        viewIdsToIndex.put(R.id.reward_checkout_form_cap_title, 21);
        viewIdsToIndex.put(R.id.reward_checkout_form_cap_text, 22);
        viewIdsToIndex.put(R.id.reward_checkout_form_notes_title, 23);
        viewIdsToIndex.put(R.id.reward_checkout_form_notes_text, 24);
        viewIdsToIndex.put(R.id.reward_checkout_form_notes_character_count_text, 25);
        viewIdsToIndex.put(R.id.activity_loyalty_reward_point_detail_button_divider, 26);
        viewIdsToIndex.put(R.id.reward_checkout_confirm_button, 27);
        // Slots 28 and 29 are the last two superclass arguments, after the toolbar binding.
        viewIdsToIndex.put(R.id.nation_hint_label, 28);
        viewIdsToIndex.put(R.id.street_number_label, 29);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is told of zero observed fields, so no change is ever handled.
        return false;
    }
}
