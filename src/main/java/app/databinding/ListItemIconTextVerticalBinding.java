package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemIconTextVerticalBindingImpl implements: its views as fields (written from ListItemIconTextVerticalBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class ListItemIconTextVerticalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView text;

  protected ListItemIconTextVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  /** Binds a view inflated from list_item_icon_text_vertical. */
  @NonNull
  public static ListItemIconTextVerticalBinding bind(@NonNull View view) {
    return (ListItemIconTextVerticalBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_icon_text_vertical);
  }
}
