/*
 * Concrete binding for a manual code-entry screen that has no bound variables, built on
 * FormInputBinding. mapBindings gathers five views: the root RelativeLayout in slot 0, which is
 * kept privately, plus a code EditText, a QR-code call-to-action row, that row's text and a
 * continue button, which all go to the parent. A dirty flag is set by invalidateAll and cleared by
 * executeBindings, which lets hasPendingBindings report whether a rebind is queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class SmartchargeInsertManualCodeBinding extends FormInputBinding {
  private static final IncludedLayouts includedLayouts = null;

  // Binding index of each view id in the layout
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.fragment_smartcharge_insert_manual_code_code_text, 1);
    viewIds.put(R.id.fragment_smartcharge_insert_manual_code_qrcode_cta, 2);
    viewIds.put(R.id.fragment_smartcharge_insert_manual_code_qrcode_cta_text, 3);
    viewIds.put(R.id.fragment_smartcharge_insert_manual_code_continue_button, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout relativeRoot;

  public SmartchargeInsertManualCodeBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Five slots: the root at 0 plus id indexes 1 to 4.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, includedLayouts, viewIds));
  }

  private SmartchargeInsertManualCodeBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // The continue button in slot 4 is passed second, ahead of slots 2 and 3, to match the
    // parent's parameter order.
    super(_bindingComponent, _root, 0, (EditText) _bindings[1], 
          (Button) _bindings[4], (LinearLayout) _bindings[2], 
          (AppCompatTextView) _bindings[3]);
    this.relativeRoot = (RelativeLayout) _bindings[0];
    this.relativeRoot.setTag(null);
    setRootTag(_root);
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change, since this binding observes no fields.
    return false;
  }

  // The layout has no bound variables, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
