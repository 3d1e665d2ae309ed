/*
 * Binds a phone-number editing layout: a toolbar, the current number, an entry area with a prefix
 * spinner, a pending-number area, a code field, a resend action, a confirm button and an included
 * progress layout. The constructor maps eighteen slots in one pass and passes sixteen views to the
 * superclass. It keeps the root and the included binding itself, then marks everything dirty. Each
 * rebind step is forwarded to progressBinding, so the child stays in step with this parent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;

public class PhoneNumberEditBindingImpl extends PhoneNumberEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the container of the layout_progress include, and the included layout's
        // binding goes to slot 2. The count of 18 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress"},
            new int[] {2},
            new int[] {R.layout.layout_progress});
        // Ids for the remaining views fill slots 3 to 17; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_toolbar, 3);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_toolbar_title, 4);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_toolbar_close_icon, 5);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_current_phone_text, 6);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_edit_phone_layout, 7);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_new_phone_prefix, 8);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_new_phone_prefix_cta, 9);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_new_phone_text, 10);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_verify_layout, 11);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_pending_phone_layout, 12);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_pending_phone_prefix, 13);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_pending_phone_text, 14);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_code_verifier_text, 15);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_resend_code_cta, 16);
        sViewsWithIds.put(R.id.fragment_edit_profile_phone_number_button, 17);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextPairBinding progressBinding;

    private long dirtyFlags = -1;

    public PhoneNumberEditBindingImpl(DataBindingComponent comp, @NonNull View root) {
        this(comp, root, mapBindings(comp, root, 18, sIncludes, sViewsWithIds));
    }

    private PhoneNumberEditBindingImpl(DataBindingComponent comp, View root, Object[] bindings) {
        super(comp, root, 0
            , (Button) bindings[17]
            , (EditText) bindings[15]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (AppCompatSpinner) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (EditText) bindings[10]
            , (LinearLayout) bindings[12]
            , (EditText) bindings[13]
            , (EditText) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (RelativeLayout) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[11]
            );
        // Clears the tag on the superclass's progressContainer view, as is done for the root
        // below.
        this.progressContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 holds the included layout's binding, not a view; setContainedBinding links it to
        // this binding as its parent.
        this.progressBinding = (TextPairBinding) bindings[2];
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        // Must follow the progressBinding assignment, because invalidateAll calls
        // progressBinding.invalidateAll() and would throw on a null field.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Invalidates the child too, so both the parent and the include are rebound on the next
        // pass.
        progressBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if the included binding still has work, even when this binding's own
        // flags are clear.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        progressBinding.setLifecycleOwner(lifecycleOwner);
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
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings right after clearing the parent's flags, in the same
        // pass.
        executeBindingsOn(progressBinding);
    }
}
