/*
 * Concrete implementation of TransactionErrorBinding for an error screen with an icon, a status
 * text and a status message, and no bound variables. mapBindings fills four slots: the root
 * LinearLayout in slot 0 and the three views from the id table. The three views go to the parent,
 * and the root is held in a private field. invalidateAll sets the single dirty flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings returns true while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.garsalio.enilive.R;

public class TransactionErrorBindingImpl extends TransactionErrorBinding {
  private static final IncludedLayouts includedLayouts = null;

  // Binding index of each view id in the layout
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.fragment_transaction_error_icon, 1);
    viewIds.put(R.id.fragment_transaction_error_status_text, 2);
    viewIds.put(R.id.fragment_transaction_error_status_message_text, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout linearRoot;

  public TransactionErrorBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includedLayouts, viewIds));
  }

  private TransactionErrorBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slot 3, the message text, is passed before slot 2, the status text, because the parent takes
    // them in that order. Swapping them would still compile, since both are TextView.
    super(_bindingComponent, _root, 0, (ImageView) _bindings[1], 
          (TextView) _bindings[3], (TextView) _bindings[2]);
    this.linearRoot = (LinearLayout) _bindings[0];
    this.linearRoot.setTag(null);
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
