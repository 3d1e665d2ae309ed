/*
 * Holds the twenty-one views of the personal data step of user registration as final fields. These
 * include form input fields, captions, a country spinner, a city autocomplete and the enclosing
 * scroll view. It can also inflate fragment_user_registration_personal_data into this binding
 * through the data binding runtime. The constructor forwards the component, root and field count
 * to ViewDataBinding and stores each view. Nothing here validates or reads the form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Base of the binding that FragmentUserRegistrationPersonalDataBinding implements: its views as fields (written from FragmentUserRegistrationPersonalDataBinding and its
 * users; the generated base was missing).
 */
public abstract class UserRegistrationPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.AutoCompleteTextView cityField;

  /**
   * One of five FormEditTextView fields. They share a type, so only the constructor's parameter
   * names keep each one in its place.
   */
  @NonNull
  public final com.garsalio.mpay.ui.FormEditTextView addressField;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dateLabel;

  @NonNull
  public final com.garsalio.mpay.ui.FormEditTextView lastNameField;

  @NonNull
  public final com.garsalio.mpay.ui.FormEditTextView emailField;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView genderLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cityLabel;

  @NonNull
  public final com.garsalio.mpay.ui.FormEditTextView phoneField;

  @NonNull
  public final android.widget.LinearLayout genderContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner countrySpinner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formLayout;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView dateText;

  @NonNull
  public final android.widget.LinearLayout addressContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView countryLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fragmentUserRegistrationPersonalDataPromoCodeSetTitle;

  @NonNull
  public final com.garsalio.mpay.ui.MultipleFontTextView hintText;

  @NonNull
  public final com.garsalio.mpay.ui.FormEditTextView firstNameField;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fragmentUserRegistrationPersonalDataSexFieldTitle;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * Parameters arrive in a different order from the field declarations. The five
   * FormEditTextViews, the eight AppCompatTextViews and the two MultipleFontTextViews each share a
   * type. A subclass that passes neighbours of the same type in the wrong order compiles cleanly
   * but fills the wrong fields, for example putting the email input into phoneField.
   */
  protected UserRegistrationPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button submitButton,
      com.garsalio.mpay.ui.FormEditTextView firstNameField,
      com.garsalio.mpay.ui.FormEditTextView lastNameField,
      androidx.appcompat.widget.AppCompatTextView cityLabel,
      com.garsalio.mpay.ui.FormEditTextView emailField,
      com.garsalio.mpay.ui.FormEditTextView phoneField,
      androidx.appcompat.widget.AppCompatTextView dateLabel,
      com.garsalio.mpay.ui.MultipleFontTextView dateText,
      com.garsalio.mpay.ui.FormEditTextView addressField,
      android.widget.LinearLayout addressContainer,
      androidx.appcompat.widget.AppCompatSpinner countrySpinner,
      androidx.appcompat.widget.AppCompatTextView countryLabel,
      android.widget.LinearLayout genderContainer,
      androidx.appcompat.widget.AppCompatTextView genderLabel,
      androidx.constraintlayout.widget.ConstraintLayout formLayout,
      androidx.appcompat.widget.AppCompatTextView nameLabel,
      androidx.appcompat.widget.AppCompatTextView fragmentUserRegistrationPersonalDataPromoCodeSetTitle,
      com.garsalio.mpay.ui.MultipleFontTextView hintText,
      android.widget.AutoCompleteTextView cityField,
      androidx.appcompat.widget.AppCompatTextView fragmentUserRegistrationPersonalDataSexFieldTitle,
      android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is set from the parameter of the same name, so the order of these assignments has
    // no effect. Only the name pairing matters.
    this.submitButton = submitButton;
    this.cityField = cityField;
    this.addressField = addressField;
    this.dateLabel = dateLabel;
    this.lastNameField = lastNameField;
    this.emailField = emailField;
    this.genderLabel = genderLabel;
    this.cityLabel = cityLabel;
    this.phoneField = phoneField;
    this.genderContainer = genderContainer;
    this.countrySpinner = countrySpinner;
    this.nameLabel = nameLabel;
    this.formLayout = formLayout;
    this.dateText = dateText;
    this.addressContainer = addressContainer;
    this.countryLabel = countryLabel;
    this.fragmentUserRegistrationPersonalDataPromoCodeSetTitle = fragmentUserRegistrationPersonalDataPromoCodeSetTitle;
    this.hintText = hintText;
    this.firstNameField = firstNameField;
    this.fragmentUserRegistrationPersonalDataSexFieldTitle = fragmentUserRegistrationPersonalDataSexFieldTitle;
    this.scrollView = scrollView;
  }

  /**
   * root supplies layout parameters for the inflated view, and it becomes its parent only when
   * attachToRoot is true. The default binding component is used.
   */
  @NonNull
  public static UserRegistrationPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The type argument fixes the return type. A cast is applied on return, so a layout registered
    // to an unrelated binding class fails here with a ClassCastException.
    return ViewDataBinding.<UserRegistrationPersonalDataBinding>inflateInternal(inflater,
        R.layout.fragment_user_registration_personal_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
