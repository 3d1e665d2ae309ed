/*
 * Abstract holder for a registration form split into three section layouts inside a ScrollView. It
 * covers address, contact, account and personal fields, opt-in, notification and marketing
 * toggles, terms text, a progress step view, and back, next and save buttons. Subclasses find the
 * thirty views and pass them to the constructor. It stores each in a public final field and
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.CustomAutocompleteTextView;
import com.garsalio.mpay.ui.CustomProgressStepView;

public abstract class RegistrationFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final CustomProgressStepView progressView;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final EditText addressField;

  /**
   * City and country use CustomAutocompleteTextView rather than EditText, so only that type fits
   * their constructor slots.
   */
  @NonNull
  public final CustomAutocompleteTextView cityField;

  @NonNull
  public final EditText businessStreetNumberField;

  @NonNull
  public final CustomAutocompleteTextView countryField;

  @NonNull
  public final EditText businessZipCodeField;

  @NonNull
  public final EditText address2Field;

  @NonNull
  public final AppCompatCheckBox optInCheckBox;

  @NonNull
  public final EditText phoneField;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final EditText emailRepeatField;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final EditText confirmPasswordField;

  /**
   * The two SwitchCompat toggles share a type; notificationSwitch comes before marketingSwitch in
   * the constructor arguments.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final EditText birthDateField;

  @NonNull
  public final EditText postalCodeField;

  /**
   * titleField is an EditText, separate from titleText, the TextView.
   */
  @NonNull
  public final EditText titleField;

  @NonNull
  public final EditText lastNameField;

  @NonNull
  public final EditText companyField;

  @NonNull
  public final SwitchCompat marketingSwitch;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow a fixed order that differs from the field declarations; for example,
   * saveButton comes before nextButton and titleText comes near the end. Fourteen are EditText,
   * four are LinearLayout and three are Button, so shifting an argument among others of its type
   * still compiles but binds a field to the wrong view.
   */
  protected RegistrationFormBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      EditText addressField,
      CustomAutocompleteTextView cityField,
      EditText businessStreetNumberField,
      CustomAutocompleteTextView countryField,
      EditText businessZipCodeField,
      EditText address2Field,
      LinearLayout sectionOne,
      AppCompatCheckBox optInCheckBox,
      EditText phoneField,
      EditText emailField,
      EditText emailRepeatField,
      EditText passwordField,
      EditText confirmPasswordField,
      SwitchCompat notificationSwitch,
      EditText birthDateField,
      EditText postalCodeField,
      EditText titleField,
      LinearLayout sectionTwo,
      SwitchCompat marketingSwitch,
      LinearLayout sectionThree,
      TextView termsText,
      EditText lastNameField,
      EditText companyField,
      CustomProgressStepView progressView,
      LinearLayout buttonContainer,
      Button saveButton,
      Button nextButton,
      TextView titleText,
      Button backButton,
      ScrollView scrollView) {
    // Each field is final, so this constructor is the only place it can be set.
    super(bindingComponent, root, localFieldCount);
    this.addressField = addressField;
    this.cityField = cityField;
    this.businessStreetNumberField = businessStreetNumberField;
    this.countryField = countryField;
    this.businessZipCodeField = businessZipCodeField;
    this.address2Field = address2Field;
    this.sectionOne = sectionOne;
    this.optInCheckBox = optInCheckBox;
    this.phoneField = phoneField;
    this.emailField = emailField;
    this.emailRepeatField = emailRepeatField;
    this.passwordField = passwordField;
    this.confirmPasswordField = confirmPasswordField;
    this.notificationSwitch = notificationSwitch;
    this.birthDateField = birthDateField;
    this.postalCodeField = postalCodeField;
    this.titleField = titleField;
    this.sectionTwo = sectionTwo;
    this.marketingSwitch = marketingSwitch;
    this.sectionThree = sectionThree;
    this.termsText = termsText;
    this.lastNameField = lastNameField;
    this.companyField = companyField;
    this.progressView = progressView;
    this.buttonContainer = buttonContainer;
    this.saveButton = saveButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.backButton = backButton;
    this.scrollView = scrollView;
  }
}
