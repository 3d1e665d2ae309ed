/*
 * Binds an info box with a left icon, title, subtitle and close icon to
 * LayoutInfoBoxWithCloseActionBinding. mapBindings gathers five views, with the ConstraintLayout
 * root in slot 0 and the four ids in slots 1 to 4. The private constructor passes them to the
 * superclass. Since the layout has no variables, invalidateAll, executeBindings and
 * hasPendingBindings share just one dirty flag under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class HeaderBinding extends LayoutInfoBoxWithCloseActionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_left_icon, 1);
    sViewsWithIds.put(R.id.layout_title_textview, 2);
    sViewsWithIds.put(R.id.layout_subtitle_textview, 3);
    sViewsWithIds.put(R.id.layout_close_icon, 4);
  }

  /**
   * -1L has every bit set, so hasPendingBindings stays true until executeBindings stores 0.
   */
  private long mDirtyFlags = -1L;
  public HeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root slot plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private HeaderBinding(DataBindingComponent bindingComponent,
                       View root,
                       Object[] bindings) {
    // The close icon (slot 4) comes before the left icon (slot 1), and both are
    // AppCompatImageView, so swapping them still compiles. The same holds for the subtitle (3) and
    // title (2) texts.
    super(bindingComponent, root, 0
          , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
          );
    // boxLayout is the superclass field given slot 0, the root.
    this.boxLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
