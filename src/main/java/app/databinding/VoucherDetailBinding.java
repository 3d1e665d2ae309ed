/*
 * Binds a detail layout made of a toolbar include, a ScrollView, an ImageView, a TextView, a
 * FrameLayout and a Button. These go to ScrollFormBinding, while the root RelativeLayout stays
 * private. No variables or observable fields are bound, so invalidateAll only sets bit 0x1 and
 * requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class VoucherDetailBinding extends ScrollFormBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public VoucherDetailBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 is the root, 1 the toolbar include, and 2 to 6 the views mapped by id, so the
    // size is one past slot 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
  }

  /**
   * The toolbar slot is null-checked before bindView, so a layout without that view passes null to
   * the base.
   */
  private VoucherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4],
        (Button) bindings[6],
        (FrameLayout) bindings[5],
        (ImageView) bindings[3],
        (ScrollView) bindings[2],
        (bindings[1] != null) ? LayoutToolbarBinding.bindView((View) bindings[1]) : null
         );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after the fields are assigned, so the requested rebind runs on a complete
    // binding.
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
    // Every read and write of dirtyFlags takes this lock, so hasPendingBindings never sees a
    // 64-bit update half-written.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.activity_voucher_transaction_detail_scrollview, 2);
    viewIds.put(R.id.activity_transaction_history_detail_status_image, 3);
    viewIds.put(R.id.activity_transaction_history_detail_amount_text, 4);
    viewIds.put(R.id.activity_transaction_history_detail_fragment_container, 5);
    viewIds.put(R.id.activity_transaction_history_detail_fragment_button, 6);
  }
}
