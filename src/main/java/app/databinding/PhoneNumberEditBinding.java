/*
 * Exposes sixteen views of a layout as public final fields, each stored once by the protected
 * constructor from the views a subclass looks up. The set includes two LinearLayouts named for an
 * enter mode and a verify mode, four EditText inputs and a toolbar group, all readable directly by
 * screens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that PhoneNumberEditBindingImpl implements: its views as fields (written from PhoneNumberEditBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class PhoneNumberEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.EditText codeInput;

  @NonNull
  public final android.widget.TextView currentNumberText;

  @NonNull
  public final android.widget.LinearLayout enterModeLayout;

  @NonNull
  public final android.widget.LinearLayout progressContainer;

  /**
   * prefixSpinner and prefixTrigger have different types, AppCompatSpinner and AppCompatImageView.
   * Whatever builds this object must pass views of exactly those classes, or of subclasses.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner prefixSpinner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView prefixTrigger;

  /**
   * numberInput, prefixText, numberText and codeInput are all EditText, so the order in which they
   * reach the constructor is the only thing that tells them apart.
   */
  @NonNull
  public final android.widget.EditText numberInput;

  @NonNull
  public final android.widget.LinearLayout verifyHint;

  @NonNull
  public final android.widget.EditText prefixText;

  @NonNull
  public final android.widget.EditText numberText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView resendCodeCta;

  /**
   * The toolbar RelativeLayout, closeIcon and the toolbar title are three separate fields, and
   * nothing here ties them together in the view tree.
   */
  @NonNull
  public final android.widget.RelativeLayout fragmentEditProfilePhoneNumberToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;

  @NonNull
  public final android.widget.TextView fragmentEditProfilePhoneNumberToolbarTitle;

  @NonNull
  public final android.widget.LinearLayout verifyModeLayout;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The sixteen
   * view arguments follow in the order the fields are declared, and each is stored unchanged in
   * the field of the same name.
   */
  protected PhoneNumberEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button confirmButton,
      android.widget.EditText codeInput,
      android.widget.TextView currentNumberText,
      android.widget.LinearLayout enterModeLayout,
      android.widget.LinearLayout progressContainer,
      androidx.appcompat.widget.AppCompatSpinner prefixSpinner,
      androidx.appcompat.widget.AppCompatImageView prefixTrigger,
      android.widget.EditText numberInput,
      android.widget.LinearLayout verifyHint,
      android.widget.EditText prefixText,
      android.widget.EditText numberText,
      androidx.appcompat.widget.AppCompatTextView resendCodeCta,
      android.widget.RelativeLayout fragmentEditProfilePhoneNumberToolbar,
      androidx.appcompat.widget.AppCompatImageView closeIcon,
      android.widget.TextView fragmentEditProfilePhoneNumberToolbarTitle,
      android.widget.LinearLayout verifyModeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.codeInput = codeInput;
    this.currentNumberText = currentNumberText;
    this.enterModeLayout = enterModeLayout;
    this.progressContainer = progressContainer;
    this.prefixSpinner = prefixSpinner;
    this.prefixTrigger = prefixTrigger;
    this.numberInput = numberInput;
    this.verifyHint = verifyHint;
    this.prefixText = prefixText;
    this.numberText = numberText;
    this.resendCodeCta = resendCodeCta;
    this.fragmentEditProfilePhoneNumberToolbar = fragmentEditProfilePhoneNumberToolbar;
    this.closeIcon = closeIcon;
    this.fragmentEditProfilePhoneNumberToolbarTitle = fragmentEditProfilePhoneNumberToolbarTitle;
    this.verifyModeLayout = verifyModeLayout;
  }
}
