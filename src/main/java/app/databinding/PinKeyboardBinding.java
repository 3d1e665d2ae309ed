/*
 * Holds typed references to the views of a PIN entry layout. These include containers, three
 * buttons, a checkbox, custom keyboard and progress views, a status TextView, and one field
 * holding a second binding instead of a view. A subclass passes all thirteen to the constructor,
 * which forwards the component, the root and the field count to ViewDataBinding and stores the
 * rest once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.AnimationProgress;
import com.garsalio.mpay.ui.ShuffleKeyboard;

public abstract class PinKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pinContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final LinearLayout keypadContainer;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final Button backButton;

  @NonNull
  public final AppCompatCheckBox showPinCheckBox;

  /**
   * A custom view type rather than a platform widget.
   */
  @NonNull
  public final ShuffleKeyboard keyboard;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Also a custom view type, separate from progressContainer, which is a plain LinearLayout.
   */
  @NonNull
  public final AnimationProgress progress;

  @NonNull
  public final TextView statusText;

  /**
   * Typed ActionButtonBinding instead of a widget class, so callers reach its views through this
   * second binding object.
   */
  @NonNull
  public final ActionButtonBinding headerBinding;

  /**
   * Parameters are stored by position, and many share a type. There are five LinearLayouts and
   * three Buttons (cancel, confirm, back), so a wrong order still compiles.
   */
  protected PinKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pinContainer, Button cancelButton, LinearLayout dotsContainer,
      LinearLayout keypadContainer, Button confirmButton, LinearLayout footerContainer,
      Button backButton, AppCompatCheckBox showPinCheckBox, ShuffleKeyboard keyboard,
      LinearLayout progressContainer, AnimationProgress progress, TextView statusText,
      ActionButtonBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinContainer = pinContainer;
    this.cancelButton = cancelButton;
    this.dotsContainer = dotsContainer;
    this.keypadContainer = keypadContainer;
    this.confirmButton = confirmButton;
    this.footerContainer = footerContainer;
    this.backButton = backButton;
    this.showPinCheckBox = showPinCheckBox;
    this.keyboard = keyboard;
    this.progressContainer = progressContainer;
    this.progress = progress;
    this.statusText = statusText;
    this.headerBinding = headerBinding;
  }
}
