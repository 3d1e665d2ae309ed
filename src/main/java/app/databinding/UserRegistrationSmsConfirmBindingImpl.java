/*
 * Binds the SMS code confirmation step of registration, all inside a root scroll view. It holds a
 * stepper, a subtitle, a code entry field, a resend prompt with its action text, a sent-code box
 * with a timer text, an info box and a continue button. The constructor finds ten views by id,
 * keeps the root for itself and schedules one rebind, which only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class UserRegistrationSmsConfirmBindingImpl extends UserRegistrationSmsConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 10 go in the order listed; slot 0 is the root scroll view, which has no entry
        // here.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_user_registration_sms_confirm_stepper_view, 1);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_subtitle, 2);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_verification_code_field, 3);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_resend_code_question_text, 4);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_resend_code_cta, 5);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_code_sent_container, 6);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_code_sent_timer_text, 7);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_code_sent_green_box, 8);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_info_blue_box_text, 9);
        viewIds.put(R.id.fragment_user_registration_sms_confirm_continue, 10);
    }

    /**
     * Held privately because the parent type receives only the ten inner views.
     */
    @NonNull
    private final ScrollView rootScrollView;
    private long dirtyFlags = -1L;

    public UserRegistrationSmsConfirmBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 11 slots: the root plus ten ids.
        this(component, root, mapBindings(component, root, 11, includes, viewIds));
    }

    private UserRegistrationSmsConfirmBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The order follows the parent constructor, starting with the sent-code container (slot 6)
        // and green box (slot 8) and ending with the subtitle (slot 2) and code field (slot 3).
        // Each cast must match its view in the layout.
        super(component, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.Button) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.garsalio.mpay.ui.CustomProgressStepView) bindings[1]
                , (com.garsalio.mpay.ui.MultipleFontTextView) bindings[2]
                , (com.garsalio.mpay.ui.FormEditTextView) bindings[3]
                );
        this.rootScrollView = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, and invalidateAll
        // comes after both, so the first rebind starts from a complete object.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
            // Resetting under the lock means hasPendingBindings reports false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
