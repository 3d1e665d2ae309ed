/*
 * A concrete binding for a layout whose only view is its root AppCompatImageView, which it hands
 * to ListItemMapDetailPopupBinding. invalidateAll, hasPendingBindings and executeBindings share a
 * dirty flag under a lock on this object. executeBindings writes nothing to the view and only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleImageBinding extends ListItemMapDetailPopupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This is null because no view besides the root needs an id slot.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so the binding is dirty at once; invalidateAll sets it to 1 and executeBindings
   * sets it to 0.
   */
  private long mDirtyFlags = -1;

  public SingleImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests a single slot, and index 0 is the root view itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SingleImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0            , (AppCompatImageView) bindings[0]);
    // closeIcon is the superclass field. Its tag is cleared before setRootTag tags the root with
    // this binding.
    this.closeIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
    // Reports every variable id as accepted but stores nothing, since executeBindings reads no
    // variables.
    return true;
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
