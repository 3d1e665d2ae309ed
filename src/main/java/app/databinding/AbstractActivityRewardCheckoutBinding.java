/*
 * Holds typed, public references to every view of a checkout form, so callers reach the inputs,
 * labels, the country spinner, the terms checkbox and the submit button without looking them up by
 * id. A subclass passes the views to the protected constructor. That constructor first hands the
 * binding component, root view and local field count to ViewDataBinding, then stores each view in
 * a final field. The footer and toolbar fields hold bindings for included layouts rather than
 * views, so the views inside them are reached through those binding objects.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.CustomAutocompleteTextView;

public abstract class AbstractActivityRewardCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  /**
   * First of five AppCompatEditText inputs. Its text comes back from getText() as an Editable, so
   * it must be converted with toString() before it is used as a String.
   */
  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final AppCompatEditText lastNameInput;

  /**
   * The only input here not typed as AppCompatEditText, so code that walks the form's text inputs
   * as one group must handle this field on its own.
   */
  @NonNull
  public final CustomAutocompleteTextView cityInput;

  @NonNull
  public final AppCompatTextView cityLabel;

  @NonNull
  public final AppCompatEditText postalCodeInput;

  @NonNull
  public final AppCompatTextView postalCodeLabel;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView surnameLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatImageView dateIcon;

  /**
   * A selection control rather than free text, so its value is read from the spinner's selected
   * item, not from an Editable.
   */
  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final RelativeLayout formContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView infoLabel;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatEditText noteInput;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView totalLabel;

  /**
   * Its checked state is read from this field. termsLabel is a separate view, so a tap on that
   * label changes nothing here unless some listener links the two.
   */
  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final AppCompatTextView termsLabel;

  @NonNull
  public final AppCompatTextView feeLabel;

  @NonNull
  public final AppCompatTextView taxLabel;

  @NonNull
  public final AppCompatTextView discountLabel;

  /**
   * A binding held by reference, not a view. Like toolbar below, its inner views are read through
   * its own fields.
   */
  @NonNull
  public final LayoutCardListItemBinding footer;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected AbstractActivityRewardCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppCompatEditText firstNameInput, AppCompatEditText lastNameInput,
      CustomAutocompleteTextView cityInput, AppCompatTextView cityLabel,
      AppCompatEditText postalCodeInput, AppCompatTextView postalCodeLabel,
      AppCompatEditText phoneInput, AppCompatTextView phoneLabel, AppCompatTextView emailLabel,
      AppCompatTextView nameLabel, AppCompatTextView surnameLabel, AppCompatTextView dateLabel,
      AppCompatImageView dateIcon, AppCompatSpinner countrySpinner,
      RelativeLayout formContainer, View divider, AppCompatTextView infoLabel,
      AppCompatTextView noteLabel, AppCompatEditText noteInput, AppCompatTextView statusLabel,
      AppCompatTextView amountLabel, AppCompatTextView totalLabel,
      AppCompatCheckBox termsCheckbox, AppCompatTextView termsLabel, AppCompatTextView feeLabel,
      AppCompatTextView taxLabel, AppCompatTextView discountLabel,
      LayoutCardListItemBinding footer, LayoutToolbarBinding toolbar) {
    // Java requires this call first. The root view and local field count reach ViewDataBinding
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.cityInput = cityInput;
    this.cityLabel = cityLabel;
    this.postalCodeInput = postalCodeInput;
    this.postalCodeLabel = postalCodeLabel;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.nameLabel = nameLabel;
    this.surnameLabel = surnameLabel;
    this.dateLabel = dateLabel;
    this.dateIcon = dateIcon;
    this.countrySpinner = countrySpinner;
    this.formContainer = formContainer;
    this.divider = divider;
    this.infoLabel = infoLabel;
    this.noteLabel = noteLabel;
    this.noteInput = noteInput;
    this.statusLabel = statusLabel;
    this.amountLabel = amountLabel;
    this.totalLabel = totalLabel;
    this.termsCheckbox = termsCheckbox;
    this.termsLabel = termsLabel;
    this.feeLabel = feeLabel;
    this.taxLabel = taxLabel;
    this.discountLabel = discountLabel;
    this.footer = footer;
    this.toolbar = toolbar;
  }
}
