/*
 * Holds the ten views of the reward checkout screen as public final fields, including the nested
 * rewardInfo binding, so callers reach them without findViewById. RewardCheckoutBinding resolves
 * each view and passes it in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class RewardCheckoutBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout deliveryDataLayout;

  @NonNull
  public final android.widget.TextView deliveryDataText;

  @NonNull
  public final android.widget.ImageView deliveryIcon;

  @NonNull
  public final android.widget.TextView deliveryTitleText;

  @NonNull
  public final android.widget.TextView deliveryLabelText;

  @NonNull
  public final android.widget.Button confirmButton;

  /**
   * A nested binding rather than a view, so its views are reached through its own fields.
   */
  @NonNull
  public final app.databinding.LayoutCardListItemBinding rewardInfo;

  @NonNull
  public final android.widget.LinearLayout deliveryRow;

  @NonNull
  public final android.widget.LinearLayout deliverySection;

  @NonNull
  public final android.widget.TextView pointsText;

  /**
   * Arguments arrive in the slot order of the subclass's binding array, slots 1 to 10 with slot 7
   * being the nested binding, and are stored unchanged. RewardCheckoutBinding passes
   * _localFieldCount as 0 because no observable fields are tracked.
   */
  protected RewardCheckoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout deliveryDataLayout,
      android.widget.TextView deliveryDataText,
      android.widget.ImageView deliveryIcon,
      android.widget.TextView deliveryTitleText,
      android.widget.TextView deliveryLabelText,
      android.widget.Button confirmButton,
      app.databinding.LayoutCardListItemBinding rewardInfo,
      android.widget.LinearLayout deliveryRow,
      android.widget.LinearLayout deliverySection,
      android.widget.TextView pointsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryDataLayout = deliveryDataLayout;
    this.deliveryDataText = deliveryDataText;
    this.deliveryIcon = deliveryIcon;
    this.deliveryTitleText = deliveryTitleText;
    this.deliveryLabelText = deliveryLabelText;
    this.confirmButton = confirmButton;
    this.rewardInfo = rewardInfo;
    this.deliveryRow = deliveryRow;
    this.deliverySection = deliverySection;
    this.pointsText = pointsText;
  }
}
