/*
 * Binds a PIN recovery screen with no variables: a ScrollView root containing an info text, a
 * title, a password EditText and two buttons. The public constructor maps them into six slots. The
 * private one casts them into AbstractPinRecoveryBinding, tags the root and calls invalidateAll,
 * after which the dirty flag is the only state that changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class PinRecoveryBinding extends AbstractPinRecoveryBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fragment_profile_security_pin_recovery_info_text, 1);
    sViewsWithIds.put(R.id.fragment_profile_security_pin_recovery_password_title, 2);
    sViewsWithIds.put(R.id.fragment_profile_security_pin_recovery_password_text, 3);
    sViewsWithIds.put(R.id.fragment_profile_security_pin_recovery_request_pin_button, 4);
    sViewsWithIds.put(R.id.fragment_profile_security_pin_recovery_continue_button, 5);
  }

  // views
  @NonNull
  private final ScrollView rootLayout;

  public PinRecoveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PinRecoveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two buttons, slots 4 and 5, share a type, so the order here decides which superclass
    // field gets each one; slot 5 is passed first.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[4]
        );
    this.rootLayout = (android.widget.ScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Resets the flag under the same lock that invalidateAll and hasPendingBindings use; nothing
   * else is bound.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
