/*
 * Binds the login screen's views into LoginFormBinding. These run from the email and password
 * fields through the recovery, remember-password, login, guest and registration controls to the
 * social sign-in buttons. The toolbar slot holds a plain view, which is wrapped in a
 * ToolbarLogoBinding when present. The root, slot 0, is passed to the parent with the other views,
 * so this class keeps no root field of its own. With no variables, the single dirty bit just
 * tracks whether a rebind is outstanding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginBinding extends LoginFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids here take slots 1 to 13, and the root is slot 0.
        sViewsWithIds.put(com.garsalio.enilive.R.id.toolbar, 1);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_email_text, 2);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_mail_recovery_button, 3);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_password_text, 4);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_password_recovery_button, 5);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_remember_password_check, 6);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_login_button, 7);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_apple_button, 8);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_facebook_button, 9);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_google_button, 10);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_facebook_hidden_button, 11);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_guest_button, 12);
        sViewsWithIds.put(com.garsalio.enilive.R.id.fragment_login_registration_button, 13);
    }
    private long mDirtyFlags = -1L;

    public LoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: the root at 0 plus the thirteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order: slot 8 comes first and
        // the root, slot 0, second. If slot 1 is null, the toolbar argument is null rather than
        // bind being called on a missing view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.login.widget.LoginButton) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[6]
            , bindings[1] != null ? ToolbarLogoBinding.bind((android.view.View) bindings[1]) : null
            );
        // Resets the mapping tag on headerContainer so that the view's tag is free for other use.
        this.headerContainer.setTag(null);
        setRootTag(root);
        // Done last so the first rebind is requested only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag in use. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing a value.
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
            // No view depends on data, so the rebind just clears the flags.
            mDirtyFlags = 0;
        }
    }
}
