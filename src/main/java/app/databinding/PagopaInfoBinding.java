/*
 * Binds an information dialog layout with no variables: a ConstraintLayout root holding a toolbar
 * with a title and a close icon, a heading, four text views and an image. The public constructor
 * maps the views into a ten-slot array, and the private one casts them into the
 * ConstraintLayoutBinding superclass. After that, only mDirtyFlags, guarded by the object lock,
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class PagopaInfoBinding extends ConstraintLayoutBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * The ids map to slots 1 to 9, and slot 0 is kept for the root, so mapBindings is asked for 10
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dialog_pagopa_info_toolbar, 1);
    sViewsWithIds.put(R.id.dialog_pagopa_info_toolbar_title, 2);
    sViewsWithIds.put(R.id.dialog_pagopa_info_toolbar_close_icon, 3);
    sViewsWithIds.put(R.id.dialog_pagopa_Info_title, 4);
    sViewsWithIds.put(R.id.tv_one, 5);
    sViewsWithIds.put(R.id.appCompatTextView, 6);
    sViewsWithIds.put(R.id.tv_two, 7);
    sViewsWithIds.put(R.id.appCompatTextView2, 8);
    sViewsWithIds.put(R.id.appCompatImageView, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PagopaInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PagopaInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, starting with slot 9. Five slots hold
    // AppCompatTextView, so a swapped index binds the wrong text without any error.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on the root.
    this.rootLayout.setTag(null);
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

  /**
   * With no variables, this returns true for any id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only marks the bindings as done; no view is written.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
