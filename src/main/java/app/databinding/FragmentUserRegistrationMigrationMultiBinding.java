/*
 * Builds an eleven-slot bindings array for the registration migration form, then hands ten of
 * those views to the superclass constructor. Slot 0 holds the root ScrollView and slots 1 to 10
 * hold the ids in viewIdMap. The constructor ends with invalidateAll, which sets dirtyFlags and
 * requests a rebind; hasPendingBindings reports true until executeBindings resets the flags to 0.
 * onFieldChange always returns false, so no observed field can mark this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds the user registration migration form to AbstractFragmentUserRegistrationMigrationMultiBinding's views. No variables are declared,
 * so a rebind only clears the dirty flag.
 */
public class FragmentUserRegistrationMigrationMultiBinding extends AbstractFragmentUserRegistrationMigrationMultiBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Values are indexes into the array mapBindings returns; index 0 stays free for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_union_message, 1);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_email_text, 2);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_password_container, 3);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_password_text, 4);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_hide_show_psw_image, 5);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_password_recovery_button, 6);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_buttons_container, 7);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_negative_button, 8);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_continue_button, 9);
        viewIdMap.put(R.id.fragment_user_registration_migration_multi_google_button, 10);
    }

    @NonNull
    private final android.widget.ScrollView scrollRoot;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 1; executeBindings
     * then brings it to 0.
     */
    private long dirtyFlags = -1;

    public FragmentUserRegistrationMigrationMultiBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root in slot 0 and every mapped slot up to the highest, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    /**
     * For example, the first argument is the buttons container from slot 7 and the second is the
     * continue button from slot 9. The email EditText from slot 2 comes third, and the password
     * EditText from slot 4 comes ninth.
     */
    private FragmentUserRegistrationMigrationMultiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows AbstractFragmentUserRegistrationMigrationMultiBinding's constructor, not slot numbers. It includes two Buttons, two
        // LinearLayouts and two EditTexts, so swapping two of the same type still compiles but
        // wires the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[2]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.Button) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag so that setRootTag can then attach this binding to the root view.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here, because there are no variables whose changes would need
            // separate tracking.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change on an observed field ever schedules a rebind for this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
