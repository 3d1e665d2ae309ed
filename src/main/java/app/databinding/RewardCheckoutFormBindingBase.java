package app.databinding;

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

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText addressInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText provinceInput;

  @NonNull
  public final com.garsalio.mpay.ui.CustomAutocompleteTextView streetNumberInput;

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

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nationLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormMailTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nationHintLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNameSurnameTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rewardCheckoutFormNationArrowImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner nationSpinner;

  @NonNull
  public final android.widget.RelativeLayout rewardCheckoutFormNationSpinnerContainer;

  @NonNull
  public final android.view.View rewardCheckoutFormNationSpinnerLineView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNationTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView streetNumberLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText noteInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNotesTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormPhoneText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormPhoneTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox sameAddressCheckBox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sameAddressLabel;

  @androidx.annotation.Nullable
  public final app.databinding.LayoutToolbarBinding toolbar;

  protected RewardCheckoutFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View activityLoyaltyRewardPointDetailButtonDivider,
      android.widget.Button submitButton,
      androidx.appcompat.widget.AppCompatEditText addressInput,
      androidx.appcompat.widget.AppCompatEditText provinceInput,
      com.garsalio.mpay.ui.CustomAutocompleteTextView streetNumberInput,
      androidx.appcompat.widget.AppCompatTextView addressLabel,
      androidx.appcompat.widget.AppCompatEditText zipInput,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormCapTitle,
      androidx.appcompat.widget.AppCompatEditText cityInput,
      androidx.appcompat.widget.AppCompatTextView cityLabel,
      androidx.appcompat.widget.AppCompatTextView nationLabel,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormMailTitle,
      androidx.appcompat.widget.AppCompatTextView nationHintLabel,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNameSurnameTitle,
      androidx.appcompat.widget.AppCompatImageView rewardCheckoutFormNationArrowImage,
      androidx.appcompat.widget.AppCompatSpinner nationSpinner,
      android.widget.RelativeLayout rewardCheckoutFormNationSpinnerContainer,
      android.view.View rewardCheckoutFormNationSpinnerLineView,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNationTitle,
      androidx.appcompat.widget.AppCompatTextView streetNumberLabel,
      androidx.appcompat.widget.AppCompatEditText noteInput,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormNotesTitle,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormPhoneText,
      androidx.appcompat.widget.AppCompatTextView rewardCheckoutFormPhoneTitle,
      androidx.appcompat.widget.AppCompatCheckBox sameAddressCheckBox,
      androidx.appcompat.widget.AppCompatTextView sameAddressLabel,
      app.databinding.LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoyaltyRewardPointDetailButtonDivider = activityLoyaltyRewardPointDetailButtonDivider;
    this.submitButton = submitButton;
    this.addressInput = addressInput;
    this.provinceInput = provinceInput;
    this.streetNumberInput = streetNumberInput;
    this.addressLabel = addressLabel;
    this.zipInput = zipInput;
    this.rewardCheckoutFormCapTitle = rewardCheckoutFormCapTitle;
    this.cityInput = cityInput;
    this.cityLabel = cityLabel;
    this.nationLabel = nationLabel;
    this.rewardCheckoutFormMailTitle = rewardCheckoutFormMailTitle;
    this.nationHintLabel = nationHintLabel;
    this.rewardCheckoutFormNameSurnameTitle = rewardCheckoutFormNameSurnameTitle;
    this.rewardCheckoutFormNationArrowImage = rewardCheckoutFormNationArrowImage;
    this.nationSpinner = nationSpinner;
    this.rewardCheckoutFormNationSpinnerContainer = rewardCheckoutFormNationSpinnerContainer;
    this.rewardCheckoutFormNationSpinnerLineView = rewardCheckoutFormNationSpinnerLineView;
    this.rewardCheckoutFormNationTitle = rewardCheckoutFormNationTitle;
    this.streetNumberLabel = streetNumberLabel;
    this.noteInput = noteInput;
    this.rewardCheckoutFormNotesTitle = rewardCheckoutFormNotesTitle;
    this.rewardCheckoutFormPhoneText = rewardCheckoutFormPhoneText;
    this.rewardCheckoutFormPhoneTitle = rewardCheckoutFormPhoneTitle;
    this.sameAddressCheckBox = sameAddressCheckBox;
    this.sameAddressLabel = sameAddressLabel;
    this.toolbar = toolbar;
  }
}
