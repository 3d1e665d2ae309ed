/*
 * Holds direct references to the views of a card layout, so callers can set text, images or
 * listeners without looking views up. A concrete subclass maps the inflated layout and passes each
 * view to the constructor, which stores it once in a final public field. The binding component,
 * root view and observed-field count go to ViewDataBinding, which runs the rebind cycle.
 */
package app.databinding;

import android.widget.TextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class CardContentBinding extends ViewDataBinding {
  @NonNull
  public final MultipleFontTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final MultipleFontTextView valueText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * These four plain TextView fields, and countdown below, are separate views from titleText and
   * subtitleText, which use other widget classes.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView availablePlays;

  @NonNull
  public final TextView countdown;

  /**
   * Stores the 17 views exactly as passed, with no null or type checks beyond the parameter types.
   * Subclasses must pass views in this positional order. Five parameters in a row are TextView
   * (title through countdown), so swapping two of them still compiles but wires the wrong view to
   * the field.
   */
  protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleFontTextView titleText, AppCompatTextView subtitleText, CardView cardView,
      ConstraintLayout container, View divider, LinearLayout contentLayout, Button actionButton,
      MultipleFontTextView valueText, AppCompatImageView iconImage, LinearLayout footerLayout,
      AppCompatTextView footerText, AppCompatTextView detailText, TextView title, TextView subtitle, TextView statusLabel, TextView availablePlays, TextView countdown) {
    // The super call must come first in Java; it takes _localFieldCount, the number of observable
    // slots the base class keeps for change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.container = container;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.detailText = detailText;
    this.title = title;
    this.subtitle = subtitle;
    this.statusLabel = statusLabel;
    this.availablePlays = availablePlays;
    this.countdown = countdown;
  }
}
