/*
 * Abstract holder for a confirmation dialog's views: title, subtitle and message texts, several
 * icons, a remember checkbox, confirm and cancel buttons, and the layouts and dividers around
 * them. Subclasses locate the views and pass them to the constructor, which stores each one in a
 * public final field that callers use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments come in a different order from the field declarations. Several share a type: three
   * AppCompatImageView icons, three LinearLayouts and two plain Views. Passing two of the same
   * type in swapped positions still compiles and silently binds each field to the other view.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Button confirmButton, Button cancelButton, TextView messageText,
      AppCompatTextView titleText, AppCompatImageView closeIcon, LinearLayout contentLayout, View divider,
      AppCompatCheckBox rememberCheckBox, LinearLayout actionLayout, AppCompatImageView leftIcon,
      AppCompatTextView subtitleText, AppCompatImageView rightIcon, LinearLayout footerLayout,
      View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.rememberCheckBox = rememberCheckBox;
    this.actionLayout = actionLayout;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.rightIcon = rightIcon;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
  }
}
