/*
 * Concrete binding for a transaction-code dialog layout with no bound variables. The root and
 * thirteen id-listed views are mapped into a fourteen-slot array, cast to their widget types, and
 * passed to the AccountSummaryBinding parent, which holds them as fields. A single dirty flag,
 * read and written under the instance lock, tells the framework whether a rebind is pending. The
 * constructor ends by invalidating so that one pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public class DialogTransactionDigitBindingImpl extends AccountSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot numbers run from 1 to 13 in the order listed; slot 0 holds the root RelativeLayout.
    viewIdMap.put(R.id.image1, 1);
    viewIdMap.put(R.id.image2, 2);
    viewIdMap.put(R.id.dialog_transaction_digit_qrcode_message_text, 3);
    viewIdMap.put(R.id.dialog_transaction_digit_qrcode_image, 4);
    viewIdMap.put(R.id.dialog_transaction_digit_otp, 5);
    viewIdMap.put(R.id.dialog_transaction_digit_barcode_container, 6);
    viewIdMap.put(R.id.dialog_transaction_digit_code_image, 7);
    viewIdMap.put(R.id.dialog_transaction_digit_barcode_text, 8);
    viewIdMap.put(R.id.dialog_transaction_digit_counter_progress, 9);
    viewIdMap.put(R.id.dialog_transaction_digit_counter_time, 10);
    viewIdMap.put(R.id.dialog_transaction_digit_counter_text, 11);
    viewIdMap.put(R.id.dialog_transaction_digit_add_code_button, 12);
    viewIdMap.put(R.id.dialog_transaction_digit_close_button, 13);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 1.
   */
  private long dirtyFlags = -1;

  public DialogTransactionDigitBindingImpl(DataBindingComponent bindings, @NonNull View root) {
    // 14 is the root plus the 13 ids in viewIdMap. A smaller count would leave no slot for the
    // highest index.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 14, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to evaluate, so a pass only marks the binding clean.
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true between an invalidateAll and the next executeBindings.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  private DialogTransactionDigitBindingImpl(DataBindingComponent bindings, @NonNull View root,
      Object[] bindingComponents) {
    // The parameter order follows the parent constructor, so slots are picked out of order. The
    // add-code button from slot 12 comes first and the two images from slots 1 and 2 come last.
    // The counter text from slot 11 precedes the counter time from slot 10.
    super(bindings, root, 0
        , (android.widget.Button) bindingComponents[12]
        , (android.widget.LinearLayout) bindingComponents[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[8]
        , (android.widget.Button) bindingComponents[13]
        , (android.widget.ImageView) bindingComponents[7]
        , (android.widget.ProgressBar) bindingComponents[9]
        , (me.grantland.widget.AutofitTextView) bindingComponents[11]
        , (me.grantland.widget.AutofitTextView) bindingComponents[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[5]
        , (android.widget.ImageView) bindingComponents[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[3]
        , (android.widget.ImageView) bindingComponents[1]
        , (android.widget.ImageView) bindingComponents[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindingComponents[0];
    // Clears the root's mapping tag, then setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the initial pass; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

}
