/*
 * Exposes the reward order status screen's views as public final fields: three step layouts,
 * status and support texts, the nested voucherBlock binding, the shipping detail texts and two
 * buttons. RewardOrderStatusBinding resolves each one from its layout and hands it to the
 * constructor, which stores it unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class RewardOrderStatusBindingBase extends ViewDataBinding {
  /**
   * Fields follow the subclass's slot order, which puts thirdStep in slot 1, ahead of firstStep
   * and secondStep in slots 5 and 6.
   */
  @NonNull
  public final android.widget.LinearLayout thirdStep;

  @NonNull
  public final android.widget.TextView statusMessage;

  @NonNull
  public final android.widget.TextView supportInfoText;

  @NonNull
  public final android.widget.TextView statusTitle;

  @NonNull
  public final android.widget.LinearLayout firstStep;

  @NonNull
  public final android.widget.LinearLayout secondStep;

  /**
   * A nested binding; RewardOrderStatusBinding passes invalidation, pending checks, the lifecycle
   * owner and execution on to it.
   */
  @NonNull
  public final app.databinding.ScrollableCardBinding voucherBlock;

  @NonNull
  public final android.widget.TextView shippingTitle;

  @NonNull
  public final android.widget.TextView recipientNameText;

  @NonNull
  public final android.widget.TextView mailText;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final android.widget.TextView notesText;

  @NonNull
  public final android.widget.TextView addressText;

  @NonNull
  public final android.widget.Button trackingButton;

  @NonNull
  public final android.widget.Button supportButton;

  /**
   * Arguments must come in slot order 1 to 15, with slot 7 being voucherBlock. Because many
   * TextView parameters run in a row, a swapped pair would compile but show text in the wrong
   * view.
   */
  protected RewardOrderStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout thirdStep,
      android.widget.TextView statusMessage,
      android.widget.TextView supportInfoText,
      android.widget.TextView statusTitle,
      android.widget.LinearLayout firstStep,
      android.widget.LinearLayout secondStep,
      app.databinding.ScrollableCardBinding voucherBlock,
      android.widget.TextView shippingTitle,
      android.widget.TextView recipientNameText,
      android.widget.TextView mailText,
      android.widget.TextView phoneText,
      android.widget.TextView notesText,
      android.widget.TextView addressText,
      android.widget.Button trackingButton,
      android.widget.Button supportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thirdStep = thirdStep;
    this.statusMessage = statusMessage;
    this.supportInfoText = supportInfoText;
    this.statusTitle = statusTitle;
    this.firstStep = firstStep;
    this.secondStep = secondStep;
    this.voucherBlock = voucherBlock;
    this.shippingTitle = shippingTitle;
    this.recipientNameText = recipientNameText;
    this.mailText = mailText;
    this.phoneText = phoneText;
    this.notesText = notesText;
    this.addressText = addressText;
    this.trackingButton = trackingButton;
    this.supportButton = supportButton;
  }
}
