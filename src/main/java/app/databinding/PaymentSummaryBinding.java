/*
 * Binds a layout made of a toolbar include, a checkout Button, a separator View and eleven
 * AppCompatTextView labels and values. All are passed to PaymentSummaryBindingBase, while the root
 * ConstraintLayout stays private. No variables or observable fields are bound. invalidateAll marks
 * bit 0x1 and requests a rebind, hasPendingBindings reports a nonzero flag, and executeBindings
 * clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PaymentSummaryBinding extends PaymentSummaryBindingBase {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public PaymentSummaryBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots, 0 to 14: slot 0 is the root, slot 1 the toolbar include, and 2 to 14 the
    // views viewIds maps by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
  }

  /**
   * Arguments follow the base constructor's order, not slot order. For example, slot 13 comes
   * first and slot 2 arrives twelfth. Slot 8 is passed as a plain View, so the base gets no
   * widget-specific type for it.
   */
  private PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[13],
        (View) bindings[8],
        (bindings[1] != null) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null,
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[11]
         );
    // The root is cast to ConstraintLayout and its tag cleared. A different root type in the
    // layout would throw ClassCastException here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.tv_title, 2);
    viewIds.put(R.id.tv_description, 3);
    viewIds.put(R.id.tv_pagopa, 4);
    viewIds.put(R.id.tv_amount, 5);
    viewIds.put(R.id.tv_subject, 6);
    viewIds.put(R.id.tv_price, 7);
    viewIds.put(R.id.separator, 8);
    viewIds.put(R.id.tv_fiscal_code_text, 9);
    viewIds.put(R.id.tv_fiscal_code, 10);
    viewIds.put(R.id.tv_warning_code_text, 11);
    viewIds.put(R.id.tv_warning_code, 12);
    viewIds.put(R.id.btn_checkout, 13);
    viewIds.put(R.id.tv_footer, 14);
  }
}
