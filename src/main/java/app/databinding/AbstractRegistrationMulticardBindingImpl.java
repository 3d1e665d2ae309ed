/*
 * Keeps one final reference for each view of a form layout: two text inputs, a submit button and a
 * scroll container. Subclasses hand in the views once, and callers then read the fields instead of
 * looking the views up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRegistrationMulticardBindingImpl extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Subclasses must pass non-null views, as the field annotations require. The first three
   * arguments go to the ViewDataBinding base unchanged.
   */
  protected AbstractRegistrationMulticardBindingImpl(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEditText, EditText secondEditText, Button submitButton,
      ScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.submitButton = submitButton;
    this.scrollContainer = scrollContainer;
  }
}
