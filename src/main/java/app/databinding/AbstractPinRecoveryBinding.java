/*
 * Holds final references to five views (two buttons, an email label and input, and a code label),
 * which a subclass looks up and hands to the protected constructor; that constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPinRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final Button submitButton;

  protected AbstractPinRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextView emailLabel, EditText emailInput, TextView codeLabel,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.emailLabel = emailLabel;
    this.emailInput = emailInput;
    this.codeLabel = codeLabel;
    this.submitButton = submitButton;
  }
}
