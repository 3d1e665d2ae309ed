/*
 * Connects an inflated list_item_emporium_cart_product tree to its binding. mapBindings fills a
 * ten-slot array: the root goes in slot 0, and slots 1 to 9 hold the icon, container, secondary
 * icon, title, subtitle, trailing icon, price, quantity and divider. The private constructor casts
 * each slot and passes them to the superclass in slot order. There are no variables or observed
 * fields, so the dirty flag only tracks whether a pass is pending. invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Binds list_item_emporium_cart_product (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class ListItemEmporiumCartProductBindingImpl extends ListItemEmporiumCartProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Nine ids take slots 1 to 9; with slot 0 for the root, mapBindings gets a size of 10.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.secondary_icon, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.subtitle, 5);
    sViewsWithIds.put(R.id.trailing_icon, 6);
    sViewsWithIds.put(R.id.price, 7);
    sViewsWithIds.put(R.id.quantity, 8);
    sViewsWithIds.put(R.id.divider, 9);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public ListItemEmporiumCartProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ListItemEmporiumCartProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three AppCompatImageViews and four AppCompatTextViews share types, so a swapped index still
    // compiles but fills the wrong field.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.view.View) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // The root's plain tag is cleared above; setRootTag then attaches this binding to the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The write happens under the lock so it cannot interleave with the clear in
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until the scheduled pass clears the flag.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id, because no variables exist.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass has no expressions; it only marks the binding clean.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
