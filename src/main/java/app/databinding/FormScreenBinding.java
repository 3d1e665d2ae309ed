/*
 * Holds typed references to the views of a form screen: top, spinner, middle and bottom rows, a
 * spinner with an icon on each side, a label, a multi-font value text, a close icon, a confirm
 * button, and an included toolbar binding. The protected constructor forwards the base arguments
 * to ViewDataBinding and stores each reference once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class FormScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MultipleFontTextView valueText;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * This is a nested binding for an included toolbar layout rather than a plain view, so its views
   * are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, Button confirmButton, LinearLayout spinnerLayout,
      AppCompatSpinner spinner, AppCompatImageView leftIcon, LinearLayout middleLayout,
      AppCompatImageView rightIcon, TextView labelText, LinearLayout bottomLayout,
      MultipleFontTextView valueText, AppCompatImageView closeIcon,
      LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.confirmButton = confirmButton;
    this.spinnerLayout = spinnerLayout;
    this.spinner = spinner;
    this.leftIcon = leftIcon;
    this.middleLayout = middleLayout;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
    this.bottomLayout = bottomLayout;
    this.valueText = valueText;
    this.closeIcon = closeIcon;
    this.toolbarInclude = toolbarInclude;
  }
}
