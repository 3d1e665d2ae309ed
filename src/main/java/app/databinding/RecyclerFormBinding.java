/*
 * Holds the views of a large layout: four RecyclerViews, header, footer, section, empty, loading,
 * content and call-to-action panels, several texts including two MultipleFontTextView fields,
 * buttons, images, two included CardContentBinding instances and a toolbar binding. A concrete
 * subclass supplies every reference once through the protected constructor, and callers read the
 * final fields directly.
 */
package app.databinding;

import android.widget.TextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class RecyclerFormBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final LinearLayout footerPanel;

  /**
   * This is a MultipleFontTextView rather than an AppCompat text view; amountText has the same
   * type.
   */
  @NonNull
  public final MultipleFontTextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MultipleFontTextView amountText;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * includedFooter and detailCard both have the CardContentBinding type. Each is a separate nested
   * binding, and swapping them in the constructor call would still compile.
   */
  @NonNull
  public final CardContentBinding includedFooter;

  @NonNull
  public final LinearLayout sectionPanel;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final LinearLayout emptyPanel;

  @NonNull
  public final LinearLayout loadingPanel;

  /**
   * This nested toolbar binding exposes the toolbar's views through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding includedHeader;

  @NonNull
  public final RecyclerView landingPagesList;

  @NonNull
  public final TextView bodyTitle;

  @NonNull
  public final TextView bodyText;

  /**
   * Typed as a plain View, so only View methods such as visibility and click listeners are
   * available without a cast.
   */
  @NonNull
  public final View promosLink;

  @NonNull
  public final TextView bodyListTitle;

  @NonNull
  public final RecyclerView bodyList;

  @NonNull
  public final LinearLayout bodyListContainer;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final AppCompatImageView detailImage;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CardContentBinding detailCard;

  /**
   * Takes 28 references after the three base arguments, in field declaration order. With four
   * RecyclerView parameters and many LinearLayout parameters, only position keeps them apart, for
   * example primaryList versus secondaryList.
   */
  protected RecyclerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView primaryList, LinearLayout headerPanel, LinearLayout footerPanel,
      MultipleFontTextView titleText, Button submitButton, AppCompatImageView closeIcon,
      AppCompatTextView subtitleText, MultipleFontTextView amountText,
      AppCompatTextView captionText, CardContentBinding includedFooter,
      LinearLayout sectionPanel, RecyclerView secondaryList, LinearLayout emptyPanel,
      LinearLayout loadingPanel, LayoutToolbarBinding includedHeader, RecyclerView landingPagesList, TextView bodyTitle, TextView bodyText, View promosLink, TextView bodyListTitle, RecyclerView bodyList, LinearLayout bodyListContainer, Button ctaButton, TextView infoText, LinearLayout ctaContainer, AppCompatImageView detailImage, LinearLayout contentContainer, CardContentBinding detailCard) {
    // The base constructor runs first, then the 28 references are stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryList = primaryList;
    this.headerPanel = headerPanel;
    this.footerPanel = footerPanel;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.closeIcon = closeIcon;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.captionText = captionText;
    this.includedFooter = includedFooter;
    this.sectionPanel = sectionPanel;
    this.secondaryList = secondaryList;
    this.emptyPanel = emptyPanel;
    this.loadingPanel = loadingPanel;
    this.includedHeader = includedHeader;
    this.landingPagesList = landingPagesList;
    this.bodyTitle = bodyTitle;
    this.bodyText = bodyText;
    this.promosLink = promosLink;
    this.bodyListTitle = bodyListTitle;
    this.bodyList = bodyList;
    this.bodyListContainer = bodyListContainer;
    this.ctaButton = ctaButton;
    this.infoText = infoText;
    this.ctaContainer = ctaContainer;
    this.detailImage = detailImage;
    this.contentContainer = contentContainer;
    this.detailCard = detailCard;
  }
}
