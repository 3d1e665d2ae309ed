/*
 * Exposes the confirm and cancel buttons, the close icon, and the title and message views of an
 * action dialog layout as final fields, each filled once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class DialogActionsBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MultipleFontTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Stores each argument in the field of the same name, with nothing validated here. The first
   * three arguments go to ViewDataBinding unchanged.
   */
  protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, AppCompatImageView closeIcon,
      MultipleFontTextView titleText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
