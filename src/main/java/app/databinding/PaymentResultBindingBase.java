/*
 * Declares the eight views of a payment-result screen as final public fields. They are two button
 * TextViews, title and description texts, a timer LinearLayout with minute and second TextViews,
 * and a result ImageView. The protected constructor stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class PaymentResultBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView primaryButton;

  @NonNull
  public final android.widget.TextView secondaryButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.LinearLayout timerLayout;

  @NonNull
  public final android.widget.TextView timerMinutes;

  @NonNull
  public final android.widget.TextView timerSeconds;

  @NonNull
  public final android.widget.ImageView resultImage;

  /**
   * Six of the eight parameters are TextView, so a caller that swaps two of them compiles but
   * wires the wrong view to each field.
   */
  protected PaymentResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView primaryButton,
      android.widget.TextView secondaryButton,
      android.widget.TextView titleText,
      android.widget.TextView descriptionText,
      android.widget.LinearLayout timerLayout,
      android.widget.TextView timerMinutes,
      android.widget.TextView timerSeconds,
      android.widget.ImageView resultImage) {
    // The base class is initialized with the root and local field count before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.timerLayout = timerLayout;
    this.timerMinutes = timerMinutes;
    this.timerSeconds = timerSeconds;
    this.resultImage = resultImage;
  }
}
