/*
 * Concrete binding for a layout that is a single ScrollView root with no id-listed children and no
 * variables. It maps one slot, passes no views to BaseScreenBinding, and tracks a single dirty
 * flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollViewBindingImpl extends BaseScreenBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * With no id map, only slot 0, the root, is filled.
   */
  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final ScrollView scrollView;

  private long dirtyFlags = -1;

  public ScrollViewBindingImpl(DataBindingComponent bindings, @NonNull View root) {
    // One slot, for the ScrollView root.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private ScrollViewBindingImpl(DataBindingComponent bindings, @NonNull View root,
      Object[] bindingComponents) {
    // BaseScreenBinding receives no views beyond the base arguments.
    super(bindings, root, 0);
    this.scrollView = (android.widget.ScrollView) bindingComponents[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

}
