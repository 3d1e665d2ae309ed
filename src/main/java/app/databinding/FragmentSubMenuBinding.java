/*
 * Binds a sub-menu layout whose NestedScrollView root holds a ListView and two LinearLayout
 * sections, one for a change-password action and one for a social-user message. The public
 * constructor maps views by id into a six-slot array and the private one passes five of them to
 * SubMenuBinding while keeping the root privately. With no variables declared, invalidateAll sets
 * a single flag and requests a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class FragmentSubMenuBinding extends SubMenuBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragment_sub_menu_list, 1);
    sViewsWithIds.put(R.id.fragment_profile_security_change_password_layout, 2);
    sViewsWithIds.put(R.id.fragment_profile_security_change_password_button, 3);
    sViewsWithIds.put(R.id.fragment_profile_security_social_user_layout, 4);
    sViewsWithIds.put(R.id.fragment_profile_security_social_user_message, 5);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView rootScroll;

  // list of changed variables
  private long mDirtyFlags = -1L;

  public FragmentSubMenuBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 and the five mapped ids at 1 to 5.
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSubMenuBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // SubMenuBinding's parameter order differs from the index order, so bindings[3] comes first,
    // then 2, 4 and 5, and the ListView at bindings[1] last.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3],
        (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[4],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.ListView) bindings[1]);
    this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScroll.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so the first binding pass runs on the next rebind.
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
