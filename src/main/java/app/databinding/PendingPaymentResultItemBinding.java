/*
 * Binds a list row for a pending payment result to ItemPendingPaymentResultBinding: type image and
 * text, date, amount and status image. mapBindings collects six views, with the LinearLayout root
 * in slot 0 and the five ids in slots 1 to 5. The private constructor passes them on in the
 * superclass's order. The layout defines no variables, so the only state is a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads, all under the same
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class PendingPaymentResultItemBinding extends ItemPendingPaymentResultBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.item_pending_payment_result_type_image, 1);
    sViewsWithIds.put(R.id.item_pending_payment_result_type_text, 2);
    sViewsWithIds.put(R.id.item_pending_payment_result_date, 3);
    sViewsWithIds.put(R.id.item_pending_payment_result_amount, 4);
    sViewsWithIds.put(R.id.item_pending_payment_result_transaction_status_image, 5);
  }

  /**
   * -1L counts as pending, like the 1L set by invalidateAll; only executeBindings brings it to 0.
   */
  private long mDirtyFlags = -1L;
  public PendingPaymentResultItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is one root slot plus the five ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

  private PendingPaymentResultItemBinding(DataBindingComponent bindingComponent,
                       View root,
                       Object[] bindings) {
    // The order here is amount (4), root (0), date (3), status image (5), type image (1), type
    // text (2). The date and type text share a type, as do the two images, so a swapped index
    // still compiles.
    super(bindingComponent, root, 0
          , (com.garsalio.mpay.ui.MoneyTextView) bindings[4]
          , (android.widget.LinearLayout) bindings[0]
          , (me.grantland.widget.AutofitTextView) bindings[3]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
          , (me.grantland.widget.AutofitTextView) bindings[2]
          );
    // container is the superclass field given slot 0, the row's root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
