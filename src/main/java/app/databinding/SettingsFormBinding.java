/*
 * Holds the views of a form layout: an input field with label, error and helper texts, a switch,
 * two progress bars, a scroll container, several buttons and skip controls, a terms check box and
 * a referral code input with its own title, steps and error texts. A concrete subclass supplies
 * each reference once through the protected constructor. Callers read the final fields directly,
 * and the class keeps no other state.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.widget.TextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsFormBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootPanel;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final LinearLayout fieldsPanel;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView inputLabel;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final LinearLayout switchPanel;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * loadingBar and progressBar are both ProgressBar fields. The constructor passes loadingBar
   * before scrollContainer and progressBar after termsCheckBox, and only that position tells them
   * apart.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button continueButton;

  /**
   * Typed as a LinearLayout, not a Button; its label is the separate TextView skipButtonText.
   */
  @NonNull
  public final LinearLayout skipButton;

  @NonNull
  public final TextView skipButtonText;

  /**
   * Declared as a TextView, not a Button.
   */
  @NonNull
  public final TextView skipSecondaryButton;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final LinearLayout mgmContainer;

  @NonNull
  public final AppCompatImageView tutorialImage;

  @NonNull
  public final TextView infoText;

  /**
   * This is a second AppCompatEditText alongside inputField; because both share the type, only the
   * constructor order keeps them apart.
   */
  @NonNull
  public final AppCompatEditText referralCodeInput;

  @NonNull
  public final TextView mgmTitleText;

  @NonNull
  public final TextView mgmStepsText;

  /**
   * A plain TextView kept separate from errorText and errorPanel.
   */
  @NonNull
  public final TextView referralCodeError;

  /**
   * Takes 32 views after the three base arguments, in field declaration order. Same-typed
   * neighbours such as primaryButton, secondaryButton and continueButton can be swapped by a
   * subclass without a compile error.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootPanel, LinearLayout headerPanel, LinearLayout fieldsPanel,
      AppCompatImageView iconImage, AppCompatTextView titleText,
      AppCompatEditText inputField, AppCompatTextView inputLabel, LinearLayout errorPanel,
      AppCompatTextView errorText, AppCompatTextView helperText, LinearLayout switchPanel,
      SwitchCompat toggleSwitch, ProgressBar loadingBar, ScrollView scrollContainer,
      LinearLayout footerPanel, AppCompatTextView footerText, Button primaryButton,
      Button secondaryButton, Button continueButton, LinearLayout skipButton, TextView skipButtonText, TextView skipSecondaryButton, AppCompatCheckBox termsCheckBox, ProgressBar progressBar, LinearLayout termsContainer, LinearLayout mgmContainer, AppCompatImageView tutorialImage, TextView infoText, AppCompatEditText referralCodeInput, TextView mgmTitleText, TextView mgmStepsText, TextView referralCodeError) {
    // The base constructor runs first, then the 32 references are stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootPanel = rootPanel;
    this.headerPanel = headerPanel;
    this.fieldsPanel = fieldsPanel;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.inputField = inputField;
    this.inputLabel = inputLabel;
    this.errorPanel = errorPanel;
    this.errorText = errorText;
    this.helperText = helperText;
    this.switchPanel = switchPanel;
    this.toggleSwitch = toggleSwitch;
    this.loadingBar = loadingBar;
    this.scrollContainer = scrollContainer;
    this.footerPanel = footerPanel;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
    this.skipButtonText = skipButtonText;
    this.skipSecondaryButton = skipSecondaryButton;
    this.termsCheckBox = termsCheckBox;
    this.progressBar = progressBar;
    this.termsContainer = termsContainer;
    this.mgmContainer = mgmContainer;
    this.tutorialImage = tutorialImage;
    this.infoText = infoText;
    this.referralCodeInput = referralCodeInput;
    this.mgmTitleText = mgmTitleText;
    this.mgmStepsText = mgmStepsText;
    this.referralCodeError = referralCodeError;
  }
}
