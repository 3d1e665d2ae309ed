/*
 * Exposes an address form as typed references: two address lines, an autocomplete city field,
 * postal code, country, a submit button and the scroll container. The inflate methods create the
 * fragment_user_registration_migration_address layout and return its binding. The three-argument
 * form passes the default component to the four-argument form, which does the inflating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

public abstract class MigrationAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;
  @NonNull
  public final CustomAutocompleteTextView cityField;
  @NonNull
  public final EditText addressLine1Field;
  @NonNull
  public final EditText addressLine2Field;
  @NonNull
  public final EditText countryField;
  @NonNull
  public final EditText postalCodeField;
  @NonNull
  public final ScrollView scrollContainer;

  /**
   * The parameter order differs from the field order. Both address lines and the postal code and
   * country fields are all EditText, so swapped arguments compile without notice.
   */
  protected MigrationAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
    , EditText addressLine1Field, CustomAutocompleteTextView cityField, EditText addressLine2Field,
      EditText postalCodeField, EditText countryField, Button submitButton,
      ScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine1Field = addressLine1Field;
    this.cityField = cityField;
    this.addressLine2Field = addressLine2Field;
    this.postalCodeField = postalCodeField;
    this.countryField = countryField;
    this.submitButton = submitButton;
    this.scrollContainer = scrollContainer;
  }

  /**
   * root may be null. With attachToRoot false, a non-null root only supplies layout parameters;
   * with true, the new views are added to it.
   */
  @NonNull
  public static MigrationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MigrationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and binds it; the layout id decides which binding comes
    // back, and the cast narrows it to this type.
    return (MigrationAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_registration_migration_address, root, attachToRoot, bindingComponent);
  }
}
