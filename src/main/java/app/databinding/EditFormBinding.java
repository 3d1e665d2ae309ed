/*
 * Exposes a form layout's views as final fields: three AppCompatEditText inputs, each with an
 * AppCompatTextView label, plus a message text, a confirm button, a row and the nested toolbar
 * binding. The protected constructor hands the component, root and local field count to
 * ViewDataBinding, then stores each reference once. No values or listeners are set here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatEditText inputOne;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatEditText inputTwo;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatEditText inputThree;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  /**
   * Inputs and labels arrive interleaved, each input followed by its label for all three pairs.
   * Keep the pairs together when adding a field, because subclasses pass the arguments by
   * position.
   */
  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, LinearLayout row, TextView messageText, AppCompatEditText inputOne,
      AppCompatTextView labelOne, AppCompatEditText inputTwo, AppCompatTextView labelTwo,
      AppCompatEditText inputThree, AppCompatTextView labelThree,
      LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.row = row;
    this.messageText = messageText;
    this.inputOne = inputOne;
    this.labelOne = labelOne;
    this.inputTwo = inputTwo;
    this.labelTwo = labelTwo;
    this.inputThree = inputThree;
    this.labelThree = labelThree;
    this.toolbarInclude = toolbarInclude;
  }
}
