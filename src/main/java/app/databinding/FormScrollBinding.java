/*
 * Gives typed, non-null references to the fourteen views of a scrolling form layout, so callers
 * reach them through fields instead of looking up ids. A subclass passes every view into the
 * protected constructor. That constructor hands the binding component, root and observed-field
 * count to the data-binding base, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.CustomAutocompleteTextView;

public abstract class FormScrollBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailField;

  @NonNull
  public final CustomAutocompleteTextView autoCompleteField;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final EditText codeField;

  @NonNull
  public final EditText pinField;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ScrollView scrollRoot;

  /**
   * Arguments are matched by position and several share a type, so a subclass that swaps two
   * EditText or TextView arguments still compiles but binds the wrong view.
   */
  protected FormScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailField, CustomAutocompleteTextView autoCompleteField, TextView firstLabel,
      TextView secondLabel, EditText codeField, EditText pinField, Button cancelButton,
      Button confirmButton, TextView titleText, TextView subtitleText, EditText inputField,
      TextView hintText, Button actionButton, ScrollView scrollRoot) {
    // The base constructor must run first; the assignments after it only copy references into the
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.autoCompleteField = autoCompleteField;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.codeField = codeField;
    this.pinField = pinField;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.actionButton = actionButton;
    this.scrollRoot = scrollRoot;
  }
}
