/*
 * Concrete binding for a layout with a toolbar, a phone-prefix spinner, a phone EditText and a
 * button; it maps its inflated tree into twelve slots and nests the binding of an included
 * progress layout. Slot 0 is the RelativeLayout root, slot 1 is the container hosting the include,
 * slot 2 is the included binding, and slots 3 to 11 come from the id table and go to the base
 * class. Invalidating, checking for pending work, setting the lifecycle owner and executing
 * bindings are each passed on to the nested binding, so the include stays in step with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class ResendPhoneVerificationBinding extends AbstractResendPhoneVerificationBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Twelve slots in total. setIncludes(1, ...) declares that the view in slot 1 hosts one
        // include of layout_progress, whose binding is stored in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1, 
            new String[] {"layout_progress"},
            new int[] {2},
            new int[] {R.layout.layout_progress});
        // Ids for slots 3 to 11 only. Slots 0 to 2 are filled from the root, the include host and
        // the included binding instead of by id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialog_resend_profile_phone_verification_toolbar, 3);
        viewIds.put(R.id.dialog_resend_profile_phone_verification_toolbar_close_icon, 4);
        viewIds.put(R.id.dialog_resend_profile_phone_verification_toolbar_title, 5);
        viewIds.put(R.id.dialog_resend_profile_phone_verification_toolbar_callcenter_cta, 6);
        viewIds.put(R.id.dialog_resend_profile_phone_verification_phone_layout, 7);
        viewIds.put(R.id.dialog_resend_profile_phone_verification_new_phone_prefix, 8);
        viewIds.put(R.id.dialog_resend_profile_phone_verification_new_phone_prefix_cta, 9);
        viewIds.put(R.id.dialog_resend_profile_phone_verification_new_phone_text, 10);
        viewIds.put(R.id.dialog_resend_profile_phone_verification_button, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private final TextPairBinding progressBinding;

    public ResendPhoneVerificationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private ResendPhoneVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (LinearLayout) bindings[1]
            , (AppCompatSpinner) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (EditText) bindings[10]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.layout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (TextPairBinding) bindings[2];
        // Registers this binding as the container of the included one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.progressBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The nested binding is invalidated as well, so a full refresh also reaches the views of
        // the included progress layout.
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. The include can still have pending work even
        // when those flags are 0.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle as its parent.
        progressBinding.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending work after this binding's flags are cleared, since
        // this binding has no values of its own to apply.
        executeBindingsOn(progressBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
