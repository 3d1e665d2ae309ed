/*
 * Holds typed references to a mail confirmation layout's message, checkbox and two buttons, and
 * inflates that layout into a new binding. The short inflate supplies the default component and
 * passes to the long one, which has the data-binding base inflate the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class FragmentUserRegistrationMailConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Button confirmButton;

  /**
   * Both buttons share the Button type, so swapping cancel and confirm in a subclass call still
   * compiles.
   */
  protected FragmentUserRegistrationMailConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, Button cancelButton, AppCompatCheckBox checkBox,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static FragmentUserRegistrationMailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // attachToParent follows LayoutInflater: when true, the new root is added to container.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserRegistrationMailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentUserRegistrationMailConfirmBinding>inflateInternal(inflater, R.layout.fragment_user_registration_mail_confirm, container, attachToParent, component);
  }
}
