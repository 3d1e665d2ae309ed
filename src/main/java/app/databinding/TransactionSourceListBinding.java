package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that FragmentTransactionSourceBinding implements: its views as fields (written from FragmentTransactionSourceBinding and its
 * users; the generated base was missing).
 */
public abstract class TransactionSourceListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sourceList;

  protected TransactionSourceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton,
      androidx.recyclerview.widget.RecyclerView sourceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sourceList = sourceList;
  }
}
