/*
 * Concrete binding for the registration mail-confirmation screen: the public constructor collects
 * the root ScrollView and four views (info text, skip check box, not-received button, verify
 * button) into a five-slot array, and the private one casts and forwards them to the parent. With
 * no variables or observed fields, the dirty flag only tracks a pending rebind.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;

public class MailConfirmBinding extends FragmentUserRegistrationMailConfirmBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the bindings array; slot 0 holds the root scroll view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fragment_user_registration_mail_confirm_info_text, 1);
    sViewsWithIds.put(R.id.fragment_user_registration_mail_confirm_skip_check, 2);
    sViewsWithIds.put(R.id.fragment_user_registration_mail_confirm_not_received, 3);
    sViewsWithIds.put(R.id.fragment_user_registration_mail_confirm_verifiy_button, 4);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.ScrollView rootScroll;

  public MailConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MailConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Slot 3 is the not-received view and slot 2 the check box, so the argument order follows the
    // parent's parameter list, not slot order.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.Button) bindings[3]
      , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
      , (android.widget.Button) bindings[4]
      );
    this.rootScroll = (android.widget.ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag bit is enough because there is nothing else to track.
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
