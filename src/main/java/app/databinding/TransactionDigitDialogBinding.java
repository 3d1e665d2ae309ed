/*
 * Binds a transaction dialog layout without variables: a RelativeLayout root holding a message, a
 * container with a code image and its text, a countdown progress bar with a time text, and a close
 * button. The public constructor maps them into eight slots, and the private one casts them into
 * ProgressButtonBinding. After that, only mDirtyFlags changes, guarded by the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class TransactionDigitDialogBinding extends ProgressButtonBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 7 hold the ids, and slot 0 is kept for the root, so mapBindings is asked for 8
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dialog_transaction_digit_message_text, 1);
    sViewsWithIds.put(R.id.dialog_transaction_digit_barcode_container, 2);
    sViewsWithIds.put(R.id.dialog_transaction_digit_code_image, 3);
    sViewsWithIds.put(R.id.dialog_transaction_digit_barcode_text, 4);
    sViewsWithIds.put(R.id.dialog_transaction_digit_counter_progress, 5);
    sViewsWithIds.put(R.id.dialog_transaction_digit_counter_time, 6);
    sViewsWithIds.put(R.id.dialog_transaction_digit_close_button, 7);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public TransactionDigitDialogBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TransactionDigitDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: slot 2, the container,
    // comes first and slot 1, the message, comes last. Three slots hold AppCompatTextView, so
    // swapping any of them silently binds the wrong text.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.Button) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules executeBindings.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flag is the whole job; the countdown and the image are never touched here.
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
