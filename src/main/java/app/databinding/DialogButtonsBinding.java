/*
 * Abstract holder of typed references to a dialog layout's views. These are a button container
 * with positive and negative buttons, title and message texts, four nested RefuelInfoBinding
 * includes and a ToolbarBinding. Subclasses supply every view through the constructor, and the
 * final fields keep them fixed after that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final RefuelInfoBinding toolbar;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final RefuelInfoBinding leftToolbar;

  @NonNull
  public final RefuelInfoBinding centerToolbar;

  @NonNull
  public final RefuelInfoBinding rightToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ToolbarBinding actionBar;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it. Each view argument is stored exactly as passed. The RefuelInfoBinding parameters
   * share one type, so callers must keep their order to avoid mixing up toolbar, left, center and
   * right.
   */
  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefuelInfoBinding toolbar, LinearLayout buttonContainer, Button positiveButton,
      Button negativeButton, RefuelInfoBinding leftToolbar, RefuelInfoBinding centerToolbar,
      RefuelInfoBinding rightToolbar, TextView titleText, TextView messageText,
      ToolbarBinding actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.buttonContainer = buttonContainer;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.leftToolbar = leftToolbar;
    this.centerToolbar = centerToolbar;
    this.rightToolbar = rightToolbar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionBar = actionBar;
  }
}
