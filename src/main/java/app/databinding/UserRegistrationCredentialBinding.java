/*
 * Inflates the fragment_user_registration_credential layout and exposes its three form inputs, a
 * title, a login button and the scroll container as final fields. The three-argument inflate
 * supplies the default binding component and defers to the four-argument one, which does the
 * inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.FormEditTextView;

public abstract class UserRegistrationCredentialBinding extends ViewDataBinding {
  @NonNull
  public final FormEditTextView emailInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FormEditTextView passwordInput;

  @NonNull
  public final FormEditTextView codeInput;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Views arrive once from the subclass and stay fixed; the three form inputs share one type, so
   * their order must match these parameters.
   */
  protected UserRegistrationCredentialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormEditTextView emailInput, TextView titleText,
      FormEditTextView passwordInput, FormEditTextView codeInput, Button loginButton,
      ScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.titleText = titleText;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.loginButton = loginButton;
    this.scrollContainer = scrollContainer;
  }

  /**
   * root may be null; with attachToRoot false the new view tree is returned unattached, and the
   * inflater uses root only for layout parameters.
   */
  @NonNull
  public static UserRegistrationCredentialBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with the fixed layout id and returns the binding typed as this
   * class.
   */
  @Deprecated
  @NonNull
  public static UserRegistrationCredentialBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<UserRegistrationCredentialBinding>inflateInternal(inflater, R.layout.fragment_user_registration_credential, root, attachToRoot, component);
  }
}
