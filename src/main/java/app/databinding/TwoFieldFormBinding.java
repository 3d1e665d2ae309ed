/*
 * Holds the views of a two-input form (two text inputs, a submit button and a scroll container)
 * plus the binding of an included toolbar layout, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoFieldFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * A binding, not a view; the toolbar's views are read through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding includedBinding;

  /**
   * Arguments are stored as given, with the included binding last; the first three go to
   * ViewDataBinding.
   */
  protected TwoFieldFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEditText, EditText secondEditText, Button submitButton,
      ScrollView scrollContainer, LayoutToolbarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.submitButton = submitButton;
    this.scrollContainer = scrollContainer;
    this.includedBinding = includedBinding;
  }
}
