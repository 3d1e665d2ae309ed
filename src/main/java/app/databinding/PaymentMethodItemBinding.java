/*
 * Exposes the eight views of a payment-method list row as final public fields, and provides a
 * static bind that wraps an already inflated row view. A subclass supplies the views to the
 * protected constructor in parameter order. bind looks up the binding registered for
 * list_item_payment_method and casts it to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemPaymentMethodBinding implements: its views as fields (written from ListItemPaymentMethodBinding and its
 * users; the generated base was missing).
 */
public abstract class PaymentMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout defaultItemSquare;

  @NonNull
  public final android.widget.LinearLayout listItemDefaultPaymentMethodLayout;

  @NonNull
  public final android.widget.TextView badgeText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrowImage;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.ImageView methodIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView amountText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The two LinearLayouts come first and several TextViews follow, so arguments of the same type
   * must keep this order at the call site.
   */
  protected PaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout defaultItemSquare,
      android.widget.LinearLayout listItemDefaultPaymentMethodLayout,
      android.widget.TextView badgeText,
      androidx.appcompat.widget.AppCompatImageView arrowImage,
      android.widget.TextView subtitleText,
      android.widget.ImageView methodIcon,
      androidx.appcompat.widget.AppCompatTextView amountText,
      android.widget.TextView titleText) {
    // The base class receives the root and the local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultItemSquare = defaultItemSquare;
    this.listItemDefaultPaymentMethodLayout = listItemDefaultPaymentMethodLayout;
    this.badgeText = badgeText;
    this.arrowImage = arrowImage;
    this.subtitleText = subtitleText;
    this.methodIcon = methodIcon;
    this.amountText = amountText;
    this.titleText = titleText;
  }

  /** Binds a view inflated from list_item_payment_method. */
  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View view) {
    // Passes no DataBindingComponent and passes the row layout's id. The result is cast, so the
    // binding created for that layout must extend this class, or the cast throws
    // ClassCastException.
    return (PaymentMethodItemBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_payment_method);
  }
}
