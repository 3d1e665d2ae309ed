package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class ListItemShortTermsOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView text;

  protected ListItemShortTermsOfServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /** Binds a view inflated from list_item_short_terms_of_service. */
  @NonNull
  public static ListItemShortTermsOfServiceBinding bind(@NonNull View view) {
    return (ListItemShortTermsOfServiceBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_short_terms_of_service);
  }
}
