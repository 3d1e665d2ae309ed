/*
 * Holds typed references to ten views of one inflated form layout. These include two EditText
 * inputs, two buttons, an image view, two TextViews and three containers. A subclass passes the
 * views to the one constructor, which hands the component, the root and the observed-field count
 * to ViewDataBinding and keeps the views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentUserRegistrationMigrationMultiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView errorText;

  /**
   * The fields are filled by position. firstInput and secondInput are both EditText, and hintText
   * and errorText are both TextView. Passing either pair in the wrong order compiles but binds
   * each field to the other view.
   */
  protected AbstractFragmentUserRegistrationMigrationMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formContainer, Button submitButton, EditText firstInput,
      RelativeLayout inputContainer, AppCompatImageView clearIcon, Button nextButton,
      LinearLayout actionContainer, TextView hintText, EditText secondInput, TextView errorText) {
    // The base class must know the root and the field count before any subclass state exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.inputContainer = inputContainer;
    this.clearIcon = clearIcon;
    this.nextButton = nextButton;
    this.actionContainer = actionContainer;
    this.hintText = hintText;
    this.secondInput = secondInput;
    this.errorText = errorText;
  }
}
