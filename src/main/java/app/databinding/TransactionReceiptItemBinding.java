/*
 * Binds a transaction receipt list row with nine views found by id and no data variables. The
 * constructor maps the root and those views into a ten-slot array and casts each slot to a fixed
 * widget type for the superclass. It then registers on the root and marks itself dirty. A rebind
 * only clears the dirty mark, so the views' contents are set elsewhere.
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
 * Binds list_item_transaction_receipt_item (its generated class was missing): the root carries the layout tag, the views are
 * found by id and included layouts by their own tags.
 */
public class TransactionReceiptItemBinding extends ListItemTransactionReceiptItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 9, so mapBindings is given a size of 10. The constructor reads each slot
    // at the number given here.
    sViewsWithIds.put(R.id.amount, 1);
    sViewsWithIds.put(R.id.details, 2);
    // Slots 2 and 3 are both LinearLayouts, and slots 4 and 6 are both ImageViews. Swapping either
    // pair here would compile and cast without error but hand each view to the other's superclass
    // parameter.
    sViewsWithIds.put(R.id.layout, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.badge, 6);
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.label, 8);
    sViewsWithIds.put(R.id.header, 9);
  }

  private long mDirtyFlags = -1;

  public TransactionReceiptItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TransactionReceiptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot order of the static map. A cast to the wrong type throws
    // ClassCastException, while a missing view passes null through.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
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
    // No variables are declared, so every call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
