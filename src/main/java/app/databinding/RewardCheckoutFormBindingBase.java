/*
 * Exposes the views of the reward checkout form as public final fields. The form covers address
 * and contact details, a nation spinner, notes with a counter, a same-address check box, a submit
 * button and an optional toolbar. The constructor takes every view as an argument and stores it
 * unchanged, so a subclass must resolve all of them first and pass them in the declared order.
 * Only the toolbar may be null; every other field is marked non-null.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that RewardCheckoutFormBinding implements: its views as fields (written from RewardCheckoutFormBinding and its
 * users; the generated base was missing).
 */
public abstract class RewardCheckoutFormBindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View activityLoyaltyRewardPointDetailButtonDivider;

  @NonNull
  public final android.widget.Button submitButton;

  /**
   * The street number, province, zip and city inputs are AppCompatEditText, so callers can read
   * and edit their text directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText streetNumberInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText provinceInput;

  /**
   * addressInput uses the CustomAutocompleteTextView type from com.garsalio.mpay.ui rather than an
   * AppCompat widget.
   */
  @NonNull
  public final com.garsalio.mpay.ui.CustomAutocompleteTextView addressInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView addressLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText zipInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormCapTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText cityInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cityLabel;

  /**
   * emailInput, nameInput and phoneInput are typed as AppCompatTextView, unlike the address inputs
   * above, so only TextView methods are available on them through these fields.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormMailTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNameSurnameTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rewardCheckoutFormNationArrowImage;

  /**
   * The nation picker spans several fields: the spinner itself, its container, an arrow image, a
   * line view, nationLabel, and nationHintLabel near the end of the list.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner nationSpinner;

  @NonNull
  public final android.widget.RelativeLayout rewardCheckoutFormNationSpinnerContainer;

  @NonNull
  public final android.view.View rewardCheckoutFormNationSpinnerLineView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nationLabel;

  /**
   * noteCounter sits beside noteInput, but nothing here ties the two together, so any count it
   * shows comes from code that uses this binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView noteCounter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText noteInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNotesTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormPhoneTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox sameAddressCheckBox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sameAddressLabel;

  /**
   * This is the only field marked Nullable, because the toolbar binding may be absent; callers
   * must check it before use.
   */
  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  /**
   * These two labels are declared last and taken as the last two constructor arguments, outside
   * the grouping above.
   */
  @NonNull
  public final AppCompatTextView nationHintLabel;

  @NonNull
  public final AppCompatTextView streetNumberLabel;

  /**
   * Parameter order is the contract with the subclass: each argument is stored in the field of the
   * same name. Two adjacent parameters of the same type swapped at the call site would still
   * compile but bind the wrong view.
   */
  protected RewardCheckoutFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View activityLoyaltyRewardPointDetailButtonDivider,
      android.widget.Button submitButton,
      androidx.appcompat.widget.AppCompatEditText streetNumberInput,
      androidx.appcompat.widget.AppCompatEditText provinceInput,
      com.garsalio.mpay.ui.CustomAutocompleteTextView addressInput,
      androidx.appcompat.widget.AppCompatTextView addressLabel,
      androidx.appcompat.widget.AppCompatEditText zipInput,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormCapTitle,
      androidx.appcompat.widget.AppCompatEditText cityInput,
      androidx.appcompat.widget.AppCompatTextView cityLabel,
      androidx.appcompat.widget.AppCompatTextView emailInput,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormMailTitle,
      androidx.appcompat.widget.AppCompatTextView nameInput,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNameSurnameTitle,
      androidx.appcompat.widget.AppCompatImageView rewardCheckoutFormNationArrowImage,
      androidx.appcompat.widget.AppCompatSpinner nationSpinner,
      android.widget.RelativeLayout rewardCheckoutFormNationSpinnerContainer,
      android.view.View rewardCheckoutFormNationSpinnerLineView,
      androidx.appcompat.widget.AppCompatTextView nationLabel,
      androidx.appcompat.widget.AppCompatTextView noteCounter,
      androidx.appcompat.widget.AppCompatEditText noteInput,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNotesTitle,
      androidx.appcompat.widget.AppCompatTextView phoneInput,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormPhoneTitle,
      androidx.appcompat.widget.AppCompatCheckBox sameAddressCheckBox,
      androidx.appcompat.widget.AppCompatTextView sameAddressLabel,
      app.databinding.LayoutToolbarBinding toolbar, AppCompatTextView nationHintLabel, AppCompatTextView streetNumberLabel) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoyaltyRewardPointDetailButtonDivider = activityLoyaltyRewardPointDetailButtonDivider;
    this.submitButton = submitButton;
    this.streetNumberInput = streetNumberInput;
    this.provinceInput = provinceInput;
    this.addressInput = addressInput;
    this.addressLabel = addressLabel;
    this.zipInput = zipInput;
    this.rewardCheckoutFormCapTitle = rewardCheckoutFormCapTitle;
    this.cityInput = cityInput;
    this.cityLabel = cityLabel;
    this.emailInput = emailInput;
    this.rewardCheckoutFormMailTitle = rewardCheckoutFormMailTitle;
    this.nameInput = nameInput;
    this.rewardCheckoutFormNameSurnameTitle = rewardCheckoutFormNameSurnameTitle;
    this.rewardCheckoutFormNationArrowImage = rewardCheckoutFormNationArrowImage;
    this.nationSpinner = nationSpinner;
    this.rewardCheckoutFormNationSpinnerContainer = rewardCheckoutFormNationSpinnerContainer;
    this.rewardCheckoutFormNationSpinnerLineView = rewardCheckoutFormNationSpinnerLineView;
    this.nationLabel = nationLabel;
    this.noteCounter = noteCounter;
    this.noteInput = noteInput;
    this.rewardCheckoutFormNotesTitle = rewardCheckoutFormNotesTitle;
    this.phoneInput = phoneInput;
    this.rewardCheckoutFormPhoneTitle = rewardCheckoutFormPhoneTitle;
    this.sameAddressCheckBox = sameAddressCheckBox;
    this.sameAddressLabel = sameAddressLabel;
    this.toolbar = toolbar;
    this.nationHintLabel = nationHintLabel;
    this.streetNumberLabel = streetNumberLabel;
  }
}
