/*
 * Binds a layout whose root is a single text view and which declares no variables. mapBindings
 * fills one slot with the root, found by its tag, and AbstractSingleTextBinding receives it. The
 * rebind methods only set, test and clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends AbstractSingleTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Null because no view is looked up by id; only the tagged root is mapped.
   */
  @Nullable
  private static final SparseIntArray viewIds = null;

  private long mDirtyFlags = -1L;

  public SingleTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
  }
  private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root itself is the AppCompatTextView; a root of another widget class would fail this
    // cast.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[0]
        );
    // headerTitle is the one view passed up, which is also the root. Its layout tag is cleared
    // before setRootTag attaches this binding to it.
    this.headerTitle.setTag(null);
    setRootTag(root);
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
    // Any variable id is reported as accepted; nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the dirty flags.
        mDirtyFlags = 0;
    }
  }
}
