/*
 * Holds the cancel button and the source RecyclerView of the transaction source list as final
 * fields. It also inflates fragment_transaction_source_list into this binding through the data
 * binding runtime. The constructor only forwards the component, root and field count to
 * ViewDataBinding and stores the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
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

  /**
   * Inflates with the default binding component. container supplies layout parameters for the
   * root, and it becomes the parent only when attachToParent is true. The return value is whatever
   * binding the runtime registered for this layout, checked against this type on return.
   */
  @NonNull
  public static TransactionSourceListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<TransactionSourceListBinding>inflateInternal(inflater,
        com.garsalio.enilive.R.layout.fragment_transaction_source_list, container, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }
}
