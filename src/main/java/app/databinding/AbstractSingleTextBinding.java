package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that SingleTextBinding implements: its views as fields (written from SingleTextBinding and its
 * users; the generated base was missing).
 */
public abstract class AbstractSingleTextBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerTitle;

  protected AbstractSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  /** Binds a view inflated from layout_recycler_header. */
  @NonNull
  public static AbstractSingleTextBinding bind(@NonNull View view) {
    return (AbstractSingleTextBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.layout_recycler_header);
  }
}
