/*
 * Builds the payment-result binding from an inflated view tree. One mapBindings pass fills nine
 * slots, and the private constructor casts slots 1 to 8 into PaymentResultBindingBase's fields. It
 * then clears the root's layout tag, attaches the binding to the root and marks it pending. Since
 * no variables exist, the later calls only set and clear that flag.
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
 * Binds activity_payment_result (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class PaymentResultBinding extends PaymentResultBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Both buttons sit in slots 1 and 2 and are cast to TextView below, so any TextView subclass,
    // such as Button, passes the cast.
    sViewsWithIds.put(R.id.activity_payment_result_primary_button, 1);
    sViewsWithIds.put(R.id.activity_payment_result_secondary_button, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.description_text, 4);
    sViewsWithIds.put(R.id.timer_layout, 5);
    sViewsWithIds.put(R.id.timer_minutes, 6);
    sViewsWithIds.put(R.id.timer_seconds, 7);
    sViewsWithIds.put(R.id.result_image, 8);
  }

  private long mDirtyFlags = -1;

  public PaymentResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 plus the eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PaymentResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root view, so lookups from the view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the pass that ends in executeBindings. Until that pass runs, hasPendingBindings
    // reports true.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because there are no observed fields to report as changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
