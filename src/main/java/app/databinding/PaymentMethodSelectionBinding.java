/*
 * Binds a payment-method selection layout with forty-four mapped child views. These include a
 * stepper, titles, info boxes, a list of existing methods, several payment options (most with a
 * button, a not-available text and an arrow), a second set of option layouts, and import and clone
 * buttons. The public constructor asks the data-binding runtime to collect the views into a
 * 45-slot array by id. The private constructor casts each slot and passes it to the parent class,
 * keeping only the root scroll view here. No variables or observed fields exist, so the binding
 * cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.mpay.ui.CustomProgressStepView;
import com.garsalio.mpay.ui.PaymentMethodEnrollLayout;

public class PaymentMethodSelectionBinding extends PaymentEnrollBaseBinding {

    /**
     * No included layouts, so the runtime creates no nested bindings while mapping.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Lookup table from view id to array slot, shared by all instances and filled once in the
     * static block before any instance exists.
     */
    private static final SparseIntArray viewIdsByPosition = new SparseIntArray();

    static {
        // Slots 1 to 44 follow the order written here; slot 0 is not mapped by id and holds the
        // root scroll view.
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_stepper_view, 1);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_bold_title, 2);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_subtitle, 3);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_skip_container, 4);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_top_info_text, 5);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_skip_button, 6);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_info_container, 7);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.payment_method_description, 8);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_migration_methods_list_container, 9);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_migration_methods_list_title, 10);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_migration_methods_list, 11);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_info_blue_box, 12);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_info_blue_box_text, 13);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_new_method_container, 14);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_title_methods_list, 15);
        // Each option with an availability state takes three consecutive slots: button,
        // not-available text, arrow; for example, slots 17, 18 and 19 belong to one option.
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_credit_card_button, 16);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_multicard_button, 17);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_multicard_not_available, 18);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_multicard_arrow, 19);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_enipeople_button, 20);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_enipeople_not_available, 21);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_enipeople_arrow, 22);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_google_pay_button, 23);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_google_pay_not_available, 24);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_google_pay_arrow, 25);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_solrabex_button, 26);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_solrabex_not_available, 27);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_solrabex_arrow, 28);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_paypal_button, 29);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_paypal_not_available, 30);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_paypal_arrow, 31);
        // Slots 32 to 38 form a second container with one layout per option, listed in a different
        // order from the first group.
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_new_method_container_refactor, 32);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_google_pay_button_refactor, 33);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_paypal_button_refactor, 34);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_multicard_button_refactor, 35);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_enipeople_button_refactor, 36);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_credit_card_button_refactor, 37);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_solrabex_button_refactor, 38);
        // Slots 39 to 43 cover the other-methods section: container, enabling checkbox, card list,
        // new-method entry and import button.
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_other_payment_methods_container, 39);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_other_payment_methods_enable_checkbox, 40);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_other_payment_methods_card_list, 41);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_other_payment_methods_new_method_cta, 42);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_other_payment_methods_import_button, 43);
        viewIdsByPosition.put(com.garsalio.enilive.R.id.fragment_payment_method_selection_clone_button, 44);
    }

    @NonNull
    private final NestedScrollView rootScrollView;
    /**
     * Nonzero while a rebind is pending; only read or written while holding this instance's lock.
     */
    private long dirtyFlags;

    public PaymentMethodSelectionBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The array size must cover the highest slot, 44, so it is 45: the root at 0 plus the 44
        // mapped children.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        45,
                        includedLayouts,
                        viewIdsByPosition
                )
        );
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so running the bindings only clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work to the runtime; true from construction until the first
            // executeBindings, and again after each invalidateAll.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty; 1 replaces the initial -1 set by the
            // constructor.
            dirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class; with no bound expressions, that run
        // only resets the flag.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int headerLabelText,
            Object title,
            int titleText
    ) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object value
    ) {
        // Returns true for every id and value without storing anything; executeBindings reads no
        // variable.
        return true;
    }

    private PaymentMethodSelectionBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // slot 2 (the bold title) comes first and slot 44 second. Each cast must match the view
        // type inflated for that id, or a ClassCastException is thrown.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[2],
                (Button) bindings[44],
                (LinearLayout) bindings[16],
                (PaymentMethodEnrollLayout) bindings[37],
                (ImageView) bindings[22],
                (LinearLayout) bindings[20],
                (PaymentMethodEnrollLayout) bindings[36],
                (TextView) bindings[21],
                (ImageView) bindings[25],
                (LinearLayout) bindings[23],
                (PaymentMethodEnrollLayout) bindings[33],
                (TextView) bindings[24],
                (LinearLayout) bindings[12],
                (AppCompatTextView) bindings[13],
                (LinearLayout) bindings[7],
                (RecyclerView) bindings[11],
                (LinearLayout) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[19],
                (LinearLayout) bindings[17],
                (PaymentMethodEnrollLayout) bindings[35],
                (TextView) bindings[18],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[32],
                (RecyclerView) bindings[41],
                (LinearLayout) bindings[39],
                (AppCompatCheckBox) bindings[40],
                (Button) bindings[43],
                (LinearLayout) bindings[42],
                (ImageView) bindings[31],
                (LinearLayout) bindings[29],
                (PaymentMethodEnrollLayout) bindings[34],
                (TextView) bindings[30],
                (ImageView) bindings[28],
                (LinearLayout) bindings[26],
                (PaymentMethodEnrollLayout) bindings[38],
                (TextView) bindings[27],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[4],
                (CustomProgressStepView) bindings[1],
                (AppCompatTextView) bindings[3],
                (TextView) bindings[15],
                (TextView) bindings[5],
                (TextView) bindings[8]
        );
        // Starts fully dirty; invalidateAll below then sets the flag to 1 and requests the first
        // rebind.
        this.dirtyFlags = -1L;
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the root scroll view's tag once the view has been taken from slot 0.
        this.rootScrollView.setTag(null);
        // Stores this binding on the root view so the data-binding runtime can later return it for
        // that view.
        this.setRootTag(root);
        // Must run last, after every field is set, because it schedules a rebind on this instance.
        this.invalidateAll();
    }
}
