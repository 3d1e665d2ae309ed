/*
 * Binds a screen with three parallel account rows, each made of a container, a check image, an
 * email label and an email value. The screen also has a title, a subtitle, an alert banner, a
 * warning title and message, a continue button and a toolbar. The constructor finds nineteen views
 * by id and the root in slot 0, builds a separate binding for the toolbar view and schedules one
 * rebind. No variables or expressions exist, so each rebind just clears the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class SingleCustomerMigrationMultiChooseBindingImpl extends TransactionSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;

    static {
        // Ids fill slots 1 to 19 in order: the toolbar, the title texts and banner, the warning
        // texts, then four ids for each of the primary, secondary and third rows, and the continue
        // button last.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.single_customer_migration_multi_choose_title_text, 2);
        viewIds.put(R.id.single_customer_migration_multi_choose_subtitle_text, 3);
        viewIds.put(R.id.single_customer_migration_multi_choose_alert_banner, 4);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_warning_message_title, 5);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_warning_message, 6);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_primary_container, 7);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_primary_check_image, 8);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_primary_email_title, 9);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_primary_email, 10);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_secondary_container, 11);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_secondary_check_image, 12);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_secondary_email_title, 13);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_secondary_email, 14);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_third_container, 15);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_third_check_image, 16);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_third_email_title, 17);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_third_email, 18);
        viewIds.put(R.id.fragment_single_customer_migration_multi_choose_account_continue_button, 19);
    }

    public SingleCustomerMigrationMultiChooseBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 20 slots: the root linear layout at 0 plus the 19 ids above.
        this(component, root, mapBindings(component, root, 20, includes, viewIds));
    }

    private SingleCustomerMigrationMultiChooseBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, which differs from slot order. The
        // continue button from slot 19 comes first, and each row is passed as check image,
        // container, email, email label (slots 8, 7, 10, 9 for the primary row). The toolbar
        // binding is built from the plain view in slot 1 with bindView and is null when that view
        // is absent. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(component, root, 0
                , (android.widget.Button) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , bindings[1] != null ? LayoutToolbarBinding.bindView((View) bindings[1]) : null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above; storing this binding on it lets the view lead
        // back to its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks bit 0 and schedules a rebind. The toolbar binding is not registered as a contained
        // child, so it is not invalidated from here.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count; the toolbar binding's pending state is not
            // consulted.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass only resets the flags under the lock that
            // invalidateAll and hasPendingBindings share.
            this.dirtyFlags = 0;
        }
    }
}
