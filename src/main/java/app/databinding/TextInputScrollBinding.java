/*
 * Holds final references to the five views of a scrollable text-input layout: an edit field, its
 * ScrollView, a message text, a description text and a submit button. A subclass passes the
 * inflated views in constructor order, and the base ViewDataBinding handles the rebind machinery.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputScrollBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final Button submitButton;

  /**
   * Stores each view as given, without checks. messageText and descriptionText are different
   * types, so swapping them fails to compile, but any TextView subclass is accepted for
   * messageText.
   */
  protected TextInputScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ScrollView scrollContainer, TextView messageText,
      AppCompatTextView descriptionText, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.scrollContainer = scrollContainer;
    this.messageText = messageText;
    this.descriptionText = descriptionText;
    this.submitButton = submitButton;
  }
}
