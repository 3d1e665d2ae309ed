package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the input field, spinner, label and confirm button of one layout.
 */
public abstract class EditSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final AppCompatSpinner selectorSpinner;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final Button confirmButton;

  /**
   * Views are matched by position. Each parameter has its own type, so a swap fails to compile.
   */
  protected EditSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, AppCompatSpinner selectorSpinner, AppCompatTextView labelText,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.selectorSpinner = selectorSpinner;
    this.labelText = labelText;
    this.confirmButton = confirmButton;
  }
}
