/*
 * Keeps final references to the 27 views of a detail screen: text views, images, buttons, nested
 * layouts, three card sections and two guidelines. A concrete subclass maps the inflated layout
 * and passes every view to the constructor in a fixed order; the constructor stores each one once.
 * The binding component, root and observed-field count go on to ViewDataBinding, which handles
 * rebinding. Callers then work on the public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Guideline views draw nothing; they are anchors for ConstraintLayout constraints, so moving one
   * shifts every view constrained to it.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * topCard, middleCard and bottomCard are three distinct ConstraintLayout sections, each given
   * its own reference.
   */
  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final ConstraintLayout middleCard;

  @NonNull
  public final ConstraintLayout bottomCard;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final AppCompatImageView detailIcon;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView footnoteText;

  /**
   * Parameter order must match what subclasses pass. Several neighbouring parameters share a type:
   * leftIcon and rightIcon are both AppCompatImageView, and startGuideline and endGuideline are
   * both Guideline. Swapping two of these compiles but silently wires the wrong view.
   */
  protected ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container, ImageView iconImage, LinearLayout rowLayout,
      AppCompatImageView arrowImage, TextView subtitleText, Button actionButton,
      LinearLayout contentLayout, TextView valueText, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, TextView footerText, LinearLayout footerLayout,
      Guideline startGuideline, Guideline endGuideline, ImageView badgeImage, ImageView avatarImage,
      ConstraintLayout topCard, ConstraintLayout middleCard, ConstraintLayout bottomCard,
      TextView headerText, LinearLayout headerLayout, TextView detailText,
      AppCompatImageView detailIcon, TextView detailLabel, Button confirmButton,
      TextView footnoteText) {
    // Must run before the assignments; the base class records the component, root and
    // _localFieldCount used to size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.iconImage = iconImage;
    this.rowLayout = rowLayout;
    this.arrowImage = arrowImage;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.topCard = topCard;
    this.middleCard = middleCard;
    this.bottomCard = bottomCard;
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.detailText = detailText;
    this.detailIcon = detailIcon;
    this.detailLabel = detailLabel;
    this.confirmButton = confirmButton;
    this.footnoteText = footnoteText;
  }
}
