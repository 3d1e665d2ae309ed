/*
 * Collects the views of a long data-entry form. It covers name, email, address, billing and
 * company inputs, two autocomplete inputs, a terms checkbox, a save switch, totals, an error text
 * and a confirm button, all inside a ScrollView under an included toolbar. Thirty-eight fields are
 * final and are filled in one pass by the protected constructor after ViewDataBinding is
 * initialised. Four more public fields are not final and the constructor never touches them, so
 * they stay null until other code assigns them and must be checked before use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.CustomAutocompleteTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout amountRow;

  /**
   * cityInput is declared as CustomAutocompleteTextView, unlike the AppCompatEditText inputs
   * around it, so code that handles the inputs by that type has to treat it separately.
   */
  @NonNull
  public final CustomAutocompleteTextView cityInput;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatCheckBox termsCheck;

  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final AppCompatEditText zipInput;

  @NonNull
  public final AppCompatEditText countryInput;

  @NonNull
  public final AppCompatEditText stateInput;

  @NonNull
  public final AppCompatEditText streetInput;

  @NonNull
  public final AppCompatEditText numberInput;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayout cityRow;

  /**
   * This is a separate view from countryInput, which is a plain edit text; nothing in this class
   * keeps the two in step.
   */
  @NonNull
  public final CustomAutocompleteTextView countryAutocomplete;

  @NonNull
  public final AppCompatEditText companyInput;

  @NonNull
  public final AppCompatEditText vatInput;

  @NonNull
  public final LinearLayout billingRow;

  @NonNull
  public final AppCompatEditText billingCodeInput;

  @NonNull
  public final AppCompatEditText billingNameInput;

  @NonNull
  public final AppCompatEditText billingEmailInput;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * divider and bottomDivider are typed as plain View, so without a cast only View methods, such
   * as setting visibility, are available.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout summaryRow;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final SwitchMaterial saveSwitch;

  @NonNull
  public final ScrollView formScroll;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * The toolbar is an included layout held as its own binding; its views live inside that binding,
   * not as fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  /** The business address, the form's error container and the save and notice rows: set by the layout's binding. */
  public CustomAutocompleteTextView businessAddressAutocomplete;
  /**
   * These fields are public and not final, so any code can reassign them, unlike the
   * constructor-set fields above.
   */
  public LinearLayout formContainer;
  public LinearLayout saveSwitchRow;
  public LinearLayout noticeRow;

  /**
   * Parameter order must match field order exactly. With this many LinearLayout and
   * AppCompatEditText parameters a shifted argument still compiles; for example, swapping the
   * billingNameInput and billingEmailInput arguments would put the email view into the name field.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        Button confirmButton, LinearLayout header, AppCompatImageView logoImage,
                        LinearLayout amountRow, CustomAutocompleteTextView cityInput,
                        AppCompatEditText firstNameInput, AppCompatEditText lastNameInput,
                        LinearLayout phoneRow, AppCompatEditText emailInput,
                        AppCompatCheckBox termsCheck, AppCompatEditText addressInput,
                        AppCompatEditText zipInput, AppCompatEditText countryInput,
                        AppCompatEditText stateInput, AppCompatEditText streetInput,
                        AppCompatEditText numberInput, AppCompatTextView errorText,
                        LinearLayout cityRow, CustomAutocompleteTextView countryAutocomplete,
                        AppCompatEditText companyInput, AppCompatEditText vatInput,
                        LinearLayout billingRow, AppCompatEditText billingCodeInput,
                        AppCompatEditText billingNameInput, AppCompatEditText billingEmailInput,
                        AppCompatImageView infoIcon, View divider, AppCompatImageView closeIcon,
                        View bottomDivider, AppCompatTextView titleText, LinearLayout footerRow,
                        LinearLayout summaryRow, AppCompatTextView subtotalText,
                        AppCompatTextView totalText, SwitchMaterial saveSwitch, ScrollView formScroll,
                        AppCompatTextView noteText, LayoutToolbarBinding toolbarBinding) {
    // ViewDataBinding is constructed first. The assignments after it only copy references and
    // leave the view tree unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.header = header;
    this.logoImage = logoImage;
    this.amountRow = amountRow;
    this.cityInput = cityInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneRow = phoneRow;
    this.emailInput = emailInput;
    this.termsCheck = termsCheck;
    this.addressInput = addressInput;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.stateInput = stateInput;
    this.streetInput = streetInput;
    this.numberInput = numberInput;
    this.errorText = errorText;
    this.cityRow = cityRow;
    this.countryAutocomplete = countryAutocomplete;
    this.companyInput = companyInput;
    this.vatInput = vatInput;
    this.billingRow = billingRow;
    this.billingCodeInput = billingCodeInput;
    this.billingNameInput = billingNameInput;
    this.billingEmailInput = billingEmailInput;
    this.infoIcon = infoIcon;
    this.divider = divider;
    this.closeIcon = closeIcon;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.footerRow = footerRow;
    this.summaryRow = summaryRow;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
    this.saveSwitch = saveSwitch;
    this.formScroll = formScroll;
    this.noteText = noteText;
    this.toolbarBinding = toolbarBinding;
  }
}
