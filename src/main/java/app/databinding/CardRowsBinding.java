/*
 * Exposes the views of a layout with three repeated sections, a footer and an included toolbar as
 * public final fields, which a concrete subclass fills through the protected constructor. The
 * first section has a CardView and a Button, the second a CardView without a button, and the third
 * neither. Each section has its own badge layout, icon, progress bar and text views. Callers read
 * the fields directly, and the class holds no state beyond these references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardRowsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RelativeLayout firstBadge;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final AppCompatTextView firstTitle;

  @NonNull
  public final AppCompatTextView firstSubtitle;

  @NonNull
  public final AppCompatTextView firstPrice;

  /**
   * The first section has a status text but no detail or note text; the second and third sections
   * have detail and note texts instead.
   */
  @NonNull
  public final AppCompatTextView firstStatus;

  @NonNull
  public final LinearLayout secondPanel;

  /**
   * Only the first and second sections have a status text. Here it is declared and passed before
   * secondCard, which differs from the first section's ordering, so a subclass must follow the
   * parameter list exactly.
   */
  @NonNull
  public final AppCompatTextView secondStatus;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final AppCompatTextView secondTitle;

  @NonNull
  public final RelativeLayout secondBadge;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final AppCompatTextView secondSubtitle;

  @NonNull
  public final AppCompatTextView secondPrice;

  @NonNull
  public final AppCompatTextView secondDetail;

  @NonNull
  public final AppCompatTextView secondNote;

  /**
   * The third section starts with its panel and title and has no CardView, Button or status text
   * of its own.
   */
  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final AppCompatTextView thirdTitle;

  @NonNull
  public final RelativeLayout thirdBadge;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ProgressBar thirdProgress;

  @NonNull
  public final AppCompatTextView thirdSubtitle;

  @NonNull
  public final AppCompatTextView thirdPrice;

  @NonNull
  public final AppCompatTextView thirdDetail;

  @NonNull
  public final AppCompatTextView thirdNote;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * This is a nested binding rather than a view, so the toolbar's views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutToolbarBinding includedHeader;

  /**
   * Takes 33 view arguments after the three base arguments, in the same order as the field
   * declarations. Many share the AppCompatTextView type, so a subclass that swaps two of them
   * still compiles but wires the wrong widgets, for example secondPrice and secondDetail.
   */
  protected CardRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstPanel, CardView firstCard, Button firstButton,
      RelativeLayout firstBadge, ImageView firstIcon, ProgressBar firstProgress,
      AppCompatTextView firstTitle, AppCompatTextView firstSubtitle,
      AppCompatTextView firstPrice, AppCompatTextView firstStatus, LinearLayout secondPanel,
      AppCompatTextView secondStatus, CardView secondCard,
      AppCompatTextView secondTitle, RelativeLayout secondBadge, ImageView secondIcon,
      ProgressBar secondProgress, AppCompatTextView secondSubtitle,
      AppCompatTextView secondPrice, AppCompatTextView secondDetail,
      AppCompatTextView secondNote, LinearLayout thirdPanel, AppCompatTextView thirdTitle,
      RelativeLayout thirdBadge, ImageView thirdIcon, ProgressBar thirdProgress,
      AppCompatTextView thirdSubtitle, AppCompatTextView thirdPrice,
      AppCompatTextView thirdDetail, AppCompatTextView thirdNote, LinearLayout footerPanel,
      AppCompatTextView footerText, LayoutToolbarBinding includedHeader) {
    // Java requires the base constructor first; it stores the root and local field count before
    // the 33 fields are assigned as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPanel = firstPanel;
    this.firstCard = firstCard;
    this.firstButton = firstButton;
    this.firstBadge = firstBadge;
    this.firstIcon = firstIcon;
    this.firstProgress = firstProgress;
    this.firstTitle = firstTitle;
    this.firstSubtitle = firstSubtitle;
    this.firstPrice = firstPrice;
    this.firstStatus = firstStatus;
    this.secondPanel = secondPanel;
    this.secondStatus = secondStatus;
    this.secondCard = secondCard;
    this.secondTitle = secondTitle;
    this.secondBadge = secondBadge;
    this.secondIcon = secondIcon;
    this.secondProgress = secondProgress;
    this.secondSubtitle = secondSubtitle;
    this.secondPrice = secondPrice;
    this.secondDetail = secondDetail;
    this.secondNote = secondNote;
    this.thirdPanel = thirdPanel;
    this.thirdTitle = thirdTitle;
    this.thirdBadge = thirdBadge;
    this.thirdIcon = thirdIcon;
    this.thirdProgress = thirdProgress;
    this.thirdSubtitle = thirdSubtitle;
    this.thirdPrice = thirdPrice;
    this.thirdDetail = thirdDetail;
    this.thirdNote = thirdNote;
    this.footerPanel = footerPanel;
    this.footerText = footerText;
    this.includedHeader = includedHeader;
  }
}
