/*
 * Holds the nine views of a dialog with a title, a checkbox, an option list and three buttons.
 * They are public final fields, set once by a subclass through the protected constructor; the
 * class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.linearlistview.LinearListView;

public abstract class ListDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatCheckBox optionCheckBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearListView optionsList;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments are positional. The three Buttons, or the three TextViews, can be swapped at a call
   * site with no compile error, and the wrong view is then stored.
   */
  protected ListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatCheckBox optionCheckBox, LinearLayout contentLayout,
      LinearListView optionsList, Button cancelButton, Button confirmButton, TextView subtitleText,
      Button helpButton, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.optionCheckBox = optionCheckBox;
    this.contentLayout = contentLayout;
    this.optionsList = optionsList;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.subtitleText = subtitleText;
    this.helpButton = helpButton;
    this.footerText = footerText;
  }
}
