/*
 * Abstract binding for a titled item with title and subtitle text and a nested payment-method item
 * binding; a subclass passes them to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitledItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A binding, not a view, so the inner views are reached through it.
   */
  @NonNull
  public final PaymentMethodItemBinding contentView;

  protected TitledItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, PaymentMethodItemBinding contentView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentView = contentView;
    this.subtitleText = subtitleText;
  }
}
