/*
 * Holds typed references to 27 views of a card services layout, 8 ConstraintLayouts and 19
 * TextViews, as public final fields that a subclass fills once through the protected constructor.
 * There is no binding logic. The order of the field declarations differs from the order of the
 * constructor parameters, and assignment matches by name, so a subclass must follow the parameter
 * list and not the field list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that FragmentMulticardCardDetailServicesBinding implements: its views as fields (written from FragmentMulticardCardDetailServicesBinding and its
 * users; the generated base was missing).
 */
public abstract class MulticardCardDetailServicesBinding extends ViewDataBinding {
  /**
   * Declared first and also filled from the first constructor argument.
   */
  @NonNull
  public final android.widget.TextView dailyAvailability;

  /**
   * Declared second but filled from the fifteenth constructor argument, since assignment goes by
   * name.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout monthResidualLayout;

  @NonNull
  public final android.widget.TextView dayResidualText;

  @NonNull
  public final android.widget.TextView dailyResidualAvailabilityTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dailyShoppingLayout;

  @NonNull
  public final android.widget.TextView dayBalanceText;

  @NonNull
  public final android.widget.TextView dailyShoppingTitle;

  /**
   * Declared eighth but filled from the twenty-first argument.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout monthLimitLayout;

  @NonNull
  public final android.widget.TextView dayLimitText;

  @NonNull
  public final android.widget.TextView dailySpendingLimitTitle;

  /**
   * Declared and passed in the same position, eleventh.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kilometerRequestLayout;

  @NonNull
  public final android.widget.TextView kmCheckText;

  @NonNull
  public final android.widget.TextView kilometerRequestTitle;

  @NonNull
  public final android.widget.TextView monthlyAvailability;

  /**
   * Declared fifteenth but filled from the second argument.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dailyResidualAvailabilityLayout;

  @NonNull
  public final android.widget.TextView monthResidualText;

  @NonNull
  public final android.widget.TextView monthlyResidualAvailabilityTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout monthlyShoppingLayout;

  /**
   * Declared nineteenth but filled from the twenty-fifth argument.
   */
  @NonNull
  public final android.widget.TextView outdoorEnabledText;

  @NonNull
  public final android.widget.TextView monthlyShoppingTitle;

  /**
   * Declared twenty-first but filled from the eighth argument.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dailySpendingLimitLayout;

  @NonNull
  public final android.widget.TextView monthLimitText;

  @NonNull
  public final android.widget.TextView monthlySpendingLimitTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selfAcceptorPaymentLayout;

  /**
   * Declared twenty-fifth but filled from the nineteenth argument.
   */
  @NonNull
  public final android.widget.TextView monthBalanceText;

  @NonNull
  public final android.widget.TextView selfAcceptorPaymentTitle;

  /**
   * Last in both lists; a TextView with no paired layout.
   */
  @NonNull
  public final android.widget.TextView services;

  /**
   * Positional order for callers: argument 2 is dailyResidualAvailabilityLayout, 8 is
   * dailySpendingLimitLayout, 15 is monthResidualLayout, 19 is monthBalanceText, 21 is
   * monthLimitLayout and 25 is outdoorEnabledText; passing views in field declaration order would
   * put these six in the wrong fields.
   */
  protected MulticardCardDetailServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dailyAvailability,
      androidx.constraintlayout.widget.ConstraintLayout dailyResidualAvailabilityLayout,
      android.widget.TextView dayResidualText,
      android.widget.TextView dailyResidualAvailabilityTitle,
      androidx.constraintlayout.widget.ConstraintLayout dailyShoppingLayout,
      android.widget.TextView dayBalanceText,
      android.widget.TextView dailyShoppingTitle,
      androidx.constraintlayout.widget.ConstraintLayout dailySpendingLimitLayout,
      android.widget.TextView dayLimitText,
      android.widget.TextView dailySpendingLimitTitle,
      androidx.constraintlayout.widget.ConstraintLayout kilometerRequestLayout,
      android.widget.TextView kmCheckText,
      android.widget.TextView kilometerRequestTitle,
      android.widget.TextView monthlyAvailability,
      androidx.constraintlayout.widget.ConstraintLayout monthResidualLayout,
      android.widget.TextView monthResidualText,
      android.widget.TextView monthlyResidualAvailabilityTitle,
      androidx.constraintlayout.widget.ConstraintLayout monthlyShoppingLayout,
      android.widget.TextView monthBalanceText,
      android.widget.TextView monthlyShoppingTitle,
      androidx.constraintlayout.widget.ConstraintLayout monthLimitLayout,
      android.widget.TextView monthLimitText,
      android.widget.TextView monthlySpendingLimitTitle,
      androidx.constraintlayout.widget.ConstraintLayout selfAcceptorPaymentLayout,
      android.widget.TextView outdoorEnabledText,
      android.widget.TextView selfAcceptorPaymentTitle,
      android.widget.TextView services) {
    // _localFieldCount sets how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyAvailability = dailyAvailability;
    // Assigned by name from the fifteenth parameter, which is why the field order here does not
    // follow the parameter order.
    this.monthResidualLayout = monthResidualLayout;
    this.dayResidualText = dayResidualText;
    this.dailyResidualAvailabilityTitle = dailyResidualAvailabilityTitle;
    this.dailyShoppingLayout = dailyShoppingLayout;
    this.dayBalanceText = dayBalanceText;
    this.dailyShoppingTitle = dailyShoppingTitle;
    this.monthLimitLayout = monthLimitLayout;
    this.dayLimitText = dayLimitText;
    this.dailySpendingLimitTitle = dailySpendingLimitTitle;
    this.kilometerRequestLayout = kilometerRequestLayout;
    this.kmCheckText = kmCheckText;
    this.kilometerRequestTitle = kilometerRequestTitle;
    this.monthlyAvailability = monthlyAvailability;
    // Named parameter from position 2, though it is assigned fifteenth.
    this.dailyResidualAvailabilityLayout = dailyResidualAvailabilityLayout;
    this.monthResidualText = monthResidualText;
    this.monthlyResidualAvailabilityTitle = monthlyResidualAvailabilityTitle;
    this.monthlyShoppingLayout = monthlyShoppingLayout;
    // Named parameter from position 25, though it is assigned nineteenth.
    this.outdoorEnabledText = outdoorEnabledText;
    this.monthlyShoppingTitle = monthlyShoppingTitle;
    // Named parameter from position 8, though it is assigned twenty-first.
    this.dailySpendingLimitLayout = dailySpendingLimitLayout;
    this.monthLimitText = monthLimitText;
    this.monthlySpendingLimitTitle = monthlySpendingLimitTitle;
    this.selfAcceptorPaymentLayout = selfAcceptorPaymentLayout;
    this.monthBalanceText = monthBalanceText;
    this.selfAcceptorPaymentTitle = selfAcceptorPaymentTitle;
    this.services = services;
  }
}
