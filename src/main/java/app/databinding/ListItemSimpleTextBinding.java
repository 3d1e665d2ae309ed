/*
 * Binds a simple text list item that declares no variables. The root LinearLayout sits in slot 0
 * and the text view is found by id in slot 1. Only the text view goes to
 * AbstractListItemSimpleTextBinding; the root is kept locally. The rebind methods only set, test
 * and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ListItemSimpleTextBinding extends AbstractListItemSimpleTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // The only id-mapped view, placed in slot 1; slot 0 is the tagged root.
    viewIds.put(R.id.list_item_simple_text, 1);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListItemSimpleTextBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root and one id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }
  private ListItemSimpleTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields; slot 1 is cast to AppCompatTextView, and a different widget class
    // there would throw ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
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
    // Reports success for any variable and stores none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flags.
        mDirtyFlags = 0;
    }
  }
}
