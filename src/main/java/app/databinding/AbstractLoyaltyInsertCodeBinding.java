/*
 * Exposes the views of a code entry screen as public final fields: three EditTextPinNumber inputs
 * in a LinearLayout, a hint and a message text, a confirm button, and a resend text in its own
 * LinearLayout. A concrete subclass resolves the views and passes them in this parameter order to
 * the protected constructor, which stores each one after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pixelmedia.androidpinnumber.EditTextPinNumber;

public abstract class AbstractLoyaltyInsertCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditTextPinNumber pinField1;

  @NonNull
  public final EditTextPinNumber pinField2;

  @NonNull
  public final EditTextPinNumber pinField3;

  @NonNull
  public final LinearLayout pinContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout resendContainer;

  @NonNull
  public final TextView resendText;

  protected AbstractLoyaltyInsertCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextPinNumber pinField1, EditTextPinNumber pinField2, EditTextPinNumber pinField3,
      LinearLayout pinContainer, TextView hintText, TextView messageText, Button confirmButton,
      LinearLayout resendContainer, TextView resendText) {
    // Runs before the field stores, as Java requires, passing the binding component, root and
    // local field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.pinField1 = pinField1;
    this.pinField2 = pinField2;
    this.pinField3 = pinField3;
    this.pinContainer = pinContainer;
    this.hintText = hintText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.resendContainer = resendContainer;
    this.resendText = resendText;
  }
}
