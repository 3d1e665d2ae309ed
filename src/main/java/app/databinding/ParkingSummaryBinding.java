/*
 * Holds typed references to three ConstraintLayouts, two TextViews and a Button of one layout. A
 * subclass supplies them once through the constructor, which also hands the component, the root
 * and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ParkingSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * footerContainer, contentContainer and actionContainer are all ConstraintLayout, so their order
   * is checked only by position. Passing them out of order compiles and quietly binds the wrong
   * container.
   */
  protected ParkingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout footerContainer, ConstraintLayout contentContainer, TextView titleText,
      ConstraintLayout actionContainer, Button actionButton, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerContainer = footerContainer;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.actionContainer = actionContainer;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }
}
