/*
 * Binds a dialog layout whose root is a LinearLayout holding a RecyclerView of avatars, and
 * declares no variables, so each binding pass only clears the dirty flags. The public constructor
 * maps the root's views into an array, the private one passes the two views up to
 * RecyclerContainerBinding, and each invalidation sets one flag and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class AvatarChoiceDialogBinding extends RecyclerContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with this id goes into index 1 of the bindings array; index 0 is kept for the root
    // view.
    sViewsWithIds.put(R.id.dialog_avat_choice_avatars_recycler_view, 1);
  }
  // list of changed variables
  private long mDirtyFlags = -1L;

  public AvatarChoiceDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // The 2 is the array size: the root plus the one id mapped above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AvatarChoiceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is flag 0, the whole-binding flag named in the mapping at the end of the class.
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
