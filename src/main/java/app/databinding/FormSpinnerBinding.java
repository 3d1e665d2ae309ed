/*
 * Abstract holder of a form layout's views: a text input, an AppCompatSpinner and a submit button
 * inside a ScrollView. Subclasses pass them to the constructor, which keeps each one in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class FormSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Each view is stored exactly as passed, and _localFieldCount goes unchanged to the base class.
   */
  protected FormSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, AppCompatSpinner spinner, Button submitButton, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.spinner = spinner;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
  }
}
