/*
 * Holds final references to every view of a long scrolling screen, set once through the
 * constructor by a concrete subclass. These include four lists, six card containers, a progress
 * bar, a button, several clickable linear sections and five nested bindings: three of
 * LoyaltyMainItemBinding, one of CardLayoutBinding and the header. Nothing here fills lists, sets
 * text or toggles sections; screen code does that through the public fields. ViewDataBinding
 * supplies rebinding, and the included layouts' views are reached through their nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class ScreenContentBinding extends ViewDataBinding {
  /**
   * activitiesRecycler, boostersRecycler, partnersRecycler and catalogPlaceholder are the four
   * RecyclerView fields. Each needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView activitiesRecycler;

  @NonNull
  public final androidx.cardview.widget.CardView cashbackCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cashbackText;

  /**
   * catalogCard, instantWinCard and itemTertiary all share the type LoyaltyMainItemBinding. Their
   * views are reached as catalogCard's fields and so on, and the constructor order alone keeps
   * them apart.
   */
  @NonNull
  public final LoyaltyMainItemBinding catalogCard;

  @NonNull
  public final LinearLayout layoutPrimary;

  @NonNull
  public final RecyclerView boostersRecycler;

  /**
   * Several fields ending in Cta are LinearLayout or CardView, not Button. Clicks on them must be
   * handled with a listener on the layout itself.
   */
  @NonNull
  public final LinearLayout challengesShowAllCta;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * floatingButton is typed ConstraintLayout, so its children are positioned by constraints and
   * any click handler is set on the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout floatingButton;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textFirst;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textSecond;

  @NonNull
  public final LinearLayout instantWinSection;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView instantWinTitle;

  @NonNull
  public final androidx.cardview.widget.CardView findOutLevelsCta;

  @NonNull
  public final LinearLayout historyCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView historyCtaText;

  @NonNull
  public final LinearLayout layoutFifth;

  /**
   * frameContainer is the only FrameLayout here. Its children stack on top of one another rather
   * than lining up.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LoyaltyMainItemBinding instantWinCard;

  @NonNull
  public final LinearLayout mgmSection;

  @NonNull
  public final androidx.cardview.widget.CardView mgmBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintFooter;

  @NonNull
  public final AppCompatImageView mgmBannerImage;

  /**
   * mgmSubtitle is the only MultipleFontTextView. Code that needs that type's own methods uses it
   * without a cast, unlike the AppCompatTextView fields.
   */
  @NonNull
  public final MultipleFontTextView mgmSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mgmTitle;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textValue;

  @NonNull
  public final LinearLayout mondayGoalSection;

  @NonNull
  public final LoyaltyMainItemBinding itemTertiary;

  @NonNull
  public final androidx.cardview.widget.CardView mondayGoalSpecialLayout;

  @NonNull
  public final AppCompatImageView mondayGoalSpecialCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mondayGoalTitle;

  @NonNull
  public final LinearLayout layoutSeventh;

  @NonNull
  public final RecyclerView partnersRecycler;

  @NonNull
  public final LinearLayout partnerShowAllCta;

  @NonNull
  public final LinearLayout catalogSection;

  @NonNull
  public final LinearLayout catalogShowAllCta;

  @NonNull
  public final RecyclerView catalogPlaceholder;

  @NonNull
  public final LinearLayout layoutEleventh;

  @NonNull
  public final androidx.cardview.widget.CardView cardFifth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textEighth;

  @NonNull
  public final LinearLayout layoutTwelfth;

  /**
   * tierProgress is the only ProgressBar. Its range and value are left as the layout defines them
   * until the caller changes them.
   */
  @NonNull
  public final ProgressBar tierProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nextTierText;

  @NonNull
  public final LinearLayout unicaSection;

  /**
   * unicaCard is the only CardLayoutBinding field; its views are reached through that nested
   * binding.
   */
  @NonNull
  public final CardLayoutBinding unicaCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unicaTitle;

  @NonNull
  public final androidx.cardview.widget.CardView cardSixth;

  /**
   * legacyTierLayout and tierInfoLayout are adjacent LinearLayout fields. Showing or hiding one
   * leaves the other unchanged.
   */
  @NonNull
  public final LinearLayout legacyTierLayout;

  @NonNull
  public final LinearLayout tierInfoLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textEleventh;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTwelfth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userPointsText;

  @NonNull
  public final LinearLayout showLevelsCta;

  /**
   * subscribeLoyaltyButton is the only Button-typed view in this binding.
   */
  @NonNull
  public final Button subscribeLoyaltyButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tierNameText;

  /**
   * Nested binding for the included includeHeader.
   */
  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * Takes 58 references after the three ViewDataBinding values, in the same order as the fields.
   * Many share a type, such as three LoyaltyMainItemBinding values and many LinearLayout and
   * AppCompatTextView values. An argument out of place compiles but binds, for example, the
   * catalog card into instantWinCard.
   */
  protected ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activitiesRecycler, androidx.cardview.widget.CardView cashbackCta,
      androidx.appcompat.widget.AppCompatTextView cashbackText, LoyaltyMainItemBinding catalogCard,
      LinearLayout layoutPrimary, RecyclerView boostersRecycler, LinearLayout challengesShowAllCta,
      AppCompatImageView imageIcon, androidx.constraintlayout.widget.ConstraintLayout floatingButton,
      AppCompatImageView imageBadge, androidx.appcompat.widget.AppCompatTextView textFirst,
      androidx.appcompat.widget.AppCompatTextView textSecond, LinearLayout instantWinSection,
      androidx.appcompat.widget.AppCompatTextView instantWinTitle,
      androidx.cardview.widget.CardView findOutLevelsCta, LinearLayout historyCta,
      androidx.appcompat.widget.AppCompatTextView historyCtaText, LinearLayout layoutFifth,
      FrameLayout frameContainer, LoyaltyMainItemBinding instantWinCard, LinearLayout mgmSection,
      androidx.cardview.widget.CardView mgmBanner,
      androidx.constraintlayout.widget.ConstraintLayout constraintFooter, AppCompatImageView mgmBannerImage,
      MultipleFontTextView mgmSubtitle, androidx.appcompat.widget.AppCompatTextView mgmTitle,
      LinearLayout layoutLabel, androidx.appcompat.widget.AppCompatTextView textValue,
      LinearLayout mondayGoalSection, LoyaltyMainItemBinding itemTertiary,
      androidx.cardview.widget.CardView mondayGoalSpecialLayout, AppCompatImageView mondayGoalSpecialCard,
      androidx.appcompat.widget.AppCompatTextView mondayGoalTitle, LinearLayout layoutSeventh,
      RecyclerView partnersRecycler, LinearLayout partnerShowAllCta, LinearLayout catalogSection,
      LinearLayout catalogShowAllCta, RecyclerView catalogPlaceholder, LinearLayout layoutEleventh,
      androidx.cardview.widget.CardView cardFifth,
      androidx.appcompat.widget.AppCompatTextView textEighth, LinearLayout layoutTwelfth,
      ProgressBar tierProgress, androidx.appcompat.widget.AppCompatTextView nextTierText,
      LinearLayout unicaSection, CardLayoutBinding unicaCard,
      androidx.appcompat.widget.AppCompatTextView unicaTitle,
      androidx.cardview.widget.CardView cardSixth, LinearLayout legacyTierLayout,
      LinearLayout tierInfoLayout, androidx.appcompat.widget.AppCompatTextView textEleventh,
      androidx.appcompat.widget.AppCompatTextView textTwelfth,
      androidx.appcompat.widget.AppCompatTextView userPointsText, LinearLayout showLevelsCta,
      Button subscribeLoyaltyButton, androidx.appcompat.widget.AppCompatTextView tierNameText,
      LayoutToolbarBinding includeHeader) {
    // This call must precede the assignments. It registers the binding component, the root view
    // and the count of observed local fields with ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesRecycler = activitiesRecycler;
    this.cashbackCta = cashbackCta;
    this.cashbackText = cashbackText;
    // Nested bindings are stored as received; their own root views are inside this layout's
    // hierarchy.
    this.catalogCard = catalogCard;
    this.layoutPrimary = layoutPrimary;
    this.boostersRecycler = boostersRecycler;
    this.challengesShowAllCta = challengesShowAllCta;
    this.imageIcon = imageIcon;
    this.floatingButton = floatingButton;
    this.imageBadge = imageBadge;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.instantWinSection = instantWinSection;
    this.instantWinTitle = instantWinTitle;
    this.findOutLevelsCta = findOutLevelsCta;
    this.historyCta = historyCta;
    this.historyCtaText = historyCtaText;
    this.layoutFifth = layoutFifth;
    this.frameContainer = frameContainer;
    // instantWinCard is the second of the three LoyaltyMainItemBinding values, which is why its
    // parameter position matters.
    this.instantWinCard = instantWinCard;
    this.mgmSection = mgmSection;
    this.mgmBanner = mgmBanner;
    this.constraintFooter = constraintFooter;
    this.mgmBannerImage = mgmBannerImage;
    this.mgmSubtitle = mgmSubtitle;
    this.mgmTitle = mgmTitle;
    this.layoutLabel = layoutLabel;
    this.textValue = textValue;
    this.mondayGoalSection = mondayGoalSection;
    this.itemTertiary = itemTertiary;
    this.mondayGoalSpecialLayout = mondayGoalSpecialLayout;
    this.mondayGoalSpecialCard = mondayGoalSpecialCard;
    this.mondayGoalTitle = mondayGoalTitle;
    this.layoutSeventh = layoutSeventh;
    this.partnersRecycler = partnersRecycler;
    this.partnerShowAllCta = partnerShowAllCta;
    this.catalogSection = catalogSection;
    this.catalogShowAllCta = catalogShowAllCta;
    this.catalogPlaceholder = catalogPlaceholder;
    this.layoutEleventh = layoutEleventh;
    this.cardFifth = cardFifth;
    this.textEighth = textEighth;
    this.layoutTwelfth = layoutTwelfth;
    // tierProgress, nextTierText and the tier layouts are separate references. Updating one never
    // refreshes the others.
    this.tierProgress = tierProgress;
    this.nextTierText = nextTierText;
    this.unicaSection = unicaSection;
    this.unicaCard = unicaCard;
    this.unicaTitle = unicaTitle;
    this.cardSixth = cardSixth;
    this.legacyTierLayout = legacyTierLayout;
    this.tierInfoLayout = tierInfoLayout;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.userPointsText = userPointsText;
    this.showLevelsCta = showLevelsCta;
    this.subscribeLoyaltyButton = subscribeLoyaltyButton;
    this.tierNameText = tierNameText;
    // includeHeader comes last in both the parameter list and the assignments.
    this.includeHeader = includeHeader;
  }
}
