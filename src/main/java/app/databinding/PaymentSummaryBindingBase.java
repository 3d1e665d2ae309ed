/*
 * Holds a layout's views as public final fields that screens can read directly, with the view
 * lookup and the rebind cycle left to a subclass. The subclass finds each view and hands it to the
 * protected constructor, which stores it once, and nothing here changes the fields afterwards. The
 * toolbar arrives as a nested binding rather than as a plain view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that PaymentSummaryBinding implements: its views as fields (written from PaymentSummaryBinding and its
 * users; the generated base was missing).
 */
public abstract class PaymentSummaryBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.view.View separator;

  /**
   * Unlike every other field here, this one is marked nullable, so callers must check it for null
   * before using it.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView amountText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView paIdText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notifyNumberText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView reasonText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFooter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPagopa;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubject;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWarningCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWarningCodeText;

  /**
   * Arguments must follow the field order. Eleven of them share the type AppCompatTextView, so
   * swapping two, say amountText and paIdText, still compiles and leaves each field pointing at
   * the other's view.
   */
  protected PaymentSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button confirmButton,
      android.view.View separator,
      app.databinding.LayoutToolbarBinding toolbar,
      androidx.appcompat.widget.AppCompatTextView amountText,
      androidx.appcompat.widget.AppCompatTextView paIdText,
      androidx.appcompat.widget.AppCompatTextView notifyNumberText,
      androidx.appcompat.widget.AppCompatTextView reasonText,
      androidx.appcompat.widget.AppCompatTextView tvFooter,
      androidx.appcompat.widget.AppCompatTextView tvPagopa,
      androidx.appcompat.widget.AppCompatTextView tvPrice,
      androidx.appcompat.widget.AppCompatTextView tvSubject,
      androidx.appcompat.widget.AppCompatTextView tvTitle,
      androidx.appcompat.widget.AppCompatTextView tvWarningCode,
      androidx.appcompat.widget.AppCompatTextView tvWarningCodeText) {
    // ViewDataBinding uses _localFieldCount to size its table of observed fields, so a subclass
    // that observes nothing passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly once. The fields are final and cannot be pointed elsewhere
    // later, so a newly inflated layout needs a new binding object.
    this.confirmButton = confirmButton;
    this.separator = separator;
    this.toolbar = toolbar;
    this.amountText = amountText;
    this.paIdText = paIdText;
    this.notifyNumberText = notifyNumberText;
    this.reasonText = reasonText;
    this.tvFooter = tvFooter;
    this.tvPagopa = tvPagopa;
    this.tvPrice = tvPrice;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
    this.tvWarningCode = tvWarningCode;
    this.tvWarningCodeText = tvWarningCodeText;
  }
}
