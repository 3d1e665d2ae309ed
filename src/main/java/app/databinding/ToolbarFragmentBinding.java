/*
 * Binds a small toolbar layout, a RelativeLayout with left and right icons and a title, to the
 * fields of AbstractBannerBinding. mapBindings fills four slots: the root at 0, then the three
 * mapped ids. The private constructor passes them to the parent in its parameter order. No data is
 * bound, so the dirty flag only records whether a scheduled rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class ToolbarFragmentBinding extends AbstractBannerBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.fragment_toolbar_left_icon, 1);
    viewIdMap.put(R.id.fragment_toolbar_title, 2);
    viewIdMap.put(R.id.fragment_toolbar_right_icon, 3);
  }

  private long dirtyFlags = -1;

  public ToolbarFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root 0, left icon 1, title 2, right icon 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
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
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  private ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The right icon from slot 3 is passed before the title from slot 2 to match the parent's
    // parameter order.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // container is the parent field filled from slot 0, the root. Its tag is cleared so setRootTag
    // can attach this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
