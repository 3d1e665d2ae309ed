/*
 * Binds a profile contact layout whose ScrollView root holds e-mail views with a not-verified
 * notice and an edit action, phone views with a change button, and a pending-phone section with a
 * verification code field and two buttons. The public constructor maps eleven ids into a
 * twelve-slot array and the private one hands them to ProfileContactBaseBinding in its parameter
 * order, keeping the root privately. No variables are declared, so invalidation sets one flag and
 * requests a rebind, and each pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ProfileContactBinding extends ProfileContactBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragment_profile_contact_mail_address, 1);
    sViewsWithIds.put(R.id.fragment_profile_contact_mail_address_not_verified, 2);
    sViewsWithIds.put(R.id.fragment_profile_contact_mail_address_not_verified_button, 3);
    sViewsWithIds.put(R.id.fragment_profile_contact_edit_mail_cta, 4);
    sViewsWithIds.put(R.id.fragment_profile_contact_phone_number, 5);
    sViewsWithIds.put(R.id.fragment_profile_contact_change_phone_button, 6);
    sViewsWithIds.put(R.id.fragment_profile_contact_pending_phone_layout, 7);
    sViewsWithIds.put(R.id.fragment_profile_contact_pending_phone, 8);
    sViewsWithIds.put(R.id.fragment_profile_contact_verification_code, 9);
    sViewsWithIds.put(R.id.fragment_profile_contact_not_received_button, 10);
    sViewsWithIds.put(R.id.fragment_profile_contact_verify_button, 11);
  }
  // views
  @NonNull
  private final android.widget.ScrollView rootScroll;

  // list of changed variables
  private long mDirtyFlags = -1L;

  public ProfileContactBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: the root at 0 and the eleven mapped ids at 1 to 11.
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ProfileContactBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class's parameter order, not the index order: the change-phone
    // view at bindings[6] is first and the verify button at bindings[11] last, and bindings[3] is
    // passed as an AppCompatImageView.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3],
        (android.widget.Button) bindings[10], (android.widget.TextView) bindings[8],
        (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[5],
        (android.widget.EditText) bindings[9], (android.widget.Button) bindings[11]);
    this.rootScroll = (android.widget.ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is flag 0, the only flag this binding has.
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
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared here, so nothing is stored for any id.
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
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
