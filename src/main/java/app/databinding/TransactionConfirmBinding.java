/*
 * Abstract binding for the transaction confirm layout, holding its LinearLayout root and an
 * included LayoutAmountKeypadBinding. The static inflate methods build it from
 * R.layout.fragment_transaction_confirm. The three-argument form supplies the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class TransactionConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LayoutAmountKeypadBinding headerBinding;

  protected TransactionConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LayoutAmountKeypadBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
  }

  @NonNull
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding, which is cast to this type.
    // attachToRoot decides whether the new view is added to root.
    return (TransactionConfirmBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_transaction_confirm, root, attachToRoot, bindingComponent);
  }
}
