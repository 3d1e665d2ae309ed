/*
 * Concrete binding for a profile security screen that has no bound variables. mapBindings collects
 * five views: the root ScrollView in slot 0 and, from the id table, a change-password row and
 * button and a social-user row with its message. Slots 1 to 4 go to the
 * SectionLinearLayoutsBinding parent, and the root is kept in a private field. A single dirty flag
 * marks pending work: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class ProfileSecurityBinding extends SectionLinearLayoutsBinding {
  private static final IncludedLayouts includedLayouts = null;

  // Binding index of each view id in the layout
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.fragment_profile_security_change_password_layout, 1);
    viewIds.put(R.id.fragment_profile_security_change_password_button, 2);
    viewIds.put(R.id.fragment_profile_security_social_user_layout, 3);
    viewIds.put(R.id.fragment_profile_security_social_user_message, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ScrollView scrollRoot;

  public ProfileSecurityBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, includedLayouts, viewIds));
  }

  private ProfileSecurityBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slot 2, registered under the change-password button id, is cast to LinearLayout. That id
    // must name a LinearLayout in the layout, or the cast throws during construction.
    super(_bindingComponent, _root, 0, (LinearLayout) _bindings[2], 
          (LinearLayout) _bindings[1], (LinearLayout) _bindings[3], 
          (AppCompatTextView) _bindings[4]);
    this.scrollRoot = (ScrollView) _bindings[0];
    this.scrollRoot.setTag(null);
    setRootTag(_root);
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
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id and reports it as set without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The layout has no bound variables, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
