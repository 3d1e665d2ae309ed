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

/**
 * Large screen binding exposing about sixty views and nested bindings. It declares no behaviour of
 * its own; a subclass creates it and passes every view in.
 */
public abstract class ScreenContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final androidx.cardview.widget.CardView cardPrimary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titlePrimary;

  /**
   * One of three separate bindings of the same included item layout. Each wraps its own copy of
   * that layout's views, so changing one leaves the others as they are.
   */
  @NonNull
  public final LoyaltyMainItemBinding itemPrimary;

  @NonNull
  public final LinearLayout layoutPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final LinearLayout layoutSecondary;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintContent;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textFirst;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textThird;

  @NonNull
  public final androidx.cardview.widget.CardView cardSecondary;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textFourth;

  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The second instance of the shared item layout binding.
   */
  @NonNull
  public final LoyaltyMainItemBinding itemSecondary;

  @NonNull
  public final LinearLayout layoutSixth;

  @NonNull
  public final androidx.cardview.widget.CardView cardThird;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintFooter;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final MultipleFontTextView textStyled;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLabel;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textValue;

  @NonNull
  public final LinearLayout layoutValue;

  /**
   * The third instance of the shared item layout binding.
   */
  @NonNull
  public final LoyaltyMainItemBinding itemTertiary;

  @NonNull
  public final androidx.cardview.widget.CardView cardFourth;

  @NonNull
  public final AppCompatImageView imageSecondary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textSeventh;

  @NonNull
  public final LinearLayout layoutSeventh;

  @NonNull
  public final RecyclerView recyclerThird;

  @NonNull
  public final LinearLayout layoutEighth;

  @NonNull
  public final LinearLayout layoutNinth;

  @NonNull
  public final LinearLayout layoutTenth;

  @NonNull
  public final RecyclerView recyclerFourth;

  @NonNull
  public final LinearLayout layoutEleventh;

  @NonNull
  public final androidx.cardview.widget.CardView cardFifth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textEighth;

  @NonNull
  public final LinearLayout layoutTwelfth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textNinth;

  @NonNull
  public final LinearLayout layoutThirteenth;

  /**
   * Nested binding for an included card layout. Its inner views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final CardLayoutBinding includeSummary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTenth;

  @NonNull
  public final androidx.cardview.widget.CardView cardSixth;

  @NonNull
  public final LinearLayout layoutFourteenth;

  @NonNull
  public final LinearLayout layoutFifteenth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textEleventh;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTwelfth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textThirteenth;

  @NonNull
  public final LinearLayout layoutSixteenth;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textFourteenth;

  /**
   * Nested binding for the included toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * The parameter order must match the subclass call exactly. Long runs share a type:
   * LinearLayout, AppCompatTextView, CardView and RecyclerView. Two swapped neighbours of the same
   * type would still compile and wire the wrong views. The three item bindings are all the same
   * type, so their order matters too.
   */
  protected ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerPrimary, androidx.cardview.widget.CardView cardPrimary,
      androidx.appcompat.widget.AppCompatTextView titlePrimary, LoyaltyMainItemBinding itemPrimary,
      LinearLayout layoutPrimary, RecyclerView recyclerSecondary, LinearLayout layoutSecondary,
      AppCompatImageView imageIcon, androidx.constraintlayout.widget.ConstraintLayout constraintContent,
      AppCompatImageView imageBadge, androidx.appcompat.widget.AppCompatTextView textFirst,
      androidx.appcompat.widget.AppCompatTextView textSecond, LinearLayout layoutThird,
      androidx.appcompat.widget.AppCompatTextView textThird,
      androidx.cardview.widget.CardView cardSecondary, LinearLayout layoutFourth,
      androidx.appcompat.widget.AppCompatTextView textFourth, LinearLayout layoutFifth,
      FrameLayout frameContainer, LoyaltyMainItemBinding itemSecondary, LinearLayout layoutSixth,
      androidx.cardview.widget.CardView cardThird,
      androidx.constraintlayout.widget.ConstraintLayout constraintFooter, AppCompatImageView imageArrow,
      MultipleFontTextView textStyled, androidx.appcompat.widget.AppCompatTextView textLabel,
      LinearLayout layoutLabel, androidx.appcompat.widget.AppCompatTextView textValue,
      LinearLayout layoutValue, LoyaltyMainItemBinding itemTertiary,
      androidx.cardview.widget.CardView cardFourth, AppCompatImageView imageSecondary,
      androidx.appcompat.widget.AppCompatTextView textSeventh, LinearLayout layoutSeventh,
      RecyclerView recyclerThird, LinearLayout layoutEighth, LinearLayout layoutNinth,
      LinearLayout layoutTenth, RecyclerView recyclerFourth, LinearLayout layoutEleventh,
      androidx.cardview.widget.CardView cardFifth,
      androidx.appcompat.widget.AppCompatTextView textEighth, LinearLayout layoutTwelfth,
      ProgressBar progressBar, androidx.appcompat.widget.AppCompatTextView textNinth,
      LinearLayout layoutThirteenth, CardLayoutBinding includeSummary,
      androidx.appcompat.widget.AppCompatTextView textTenth,
      androidx.cardview.widget.CardView cardSixth, LinearLayout layoutFourteenth,
      LinearLayout layoutFifteenth, androidx.appcompat.widget.AppCompatTextView textEleventh,
      androidx.appcompat.widget.AppCompatTextView textTwelfth,
      androidx.appcompat.widget.AppCompatTextView textThirteenth, LinearLayout layoutSixteenth,
      Button buttonAction, androidx.appcompat.widget.AppCompatTextView textFourteenth,
      LayoutToolbarBinding includeHeader) {
    // Passes the local field count to the base class, which sizes its tracking for observable
    // fields from it. All assignments below then run once, so the fields never change after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPrimary = recyclerPrimary;
    this.cardPrimary = cardPrimary;
    this.titlePrimary = titlePrimary;
    this.itemPrimary = itemPrimary;
    this.layoutPrimary = layoutPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.layoutSecondary = layoutSecondary;
    this.imageIcon = imageIcon;
    this.constraintContent = constraintContent;
    this.imageBadge = imageBadge;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.layoutThird = layoutThird;
    this.textThird = textThird;
    this.cardSecondary = cardSecondary;
    this.layoutFourth = layoutFourth;
    this.textFourth = textFourth;
    this.layoutFifth = layoutFifth;
    this.frameContainer = frameContainer;
    this.itemSecondary = itemSecondary;
    this.layoutSixth = layoutSixth;
    this.cardThird = cardThird;
    this.constraintFooter = constraintFooter;
    this.imageArrow = imageArrow;
    this.textStyled = textStyled;
    this.textLabel = textLabel;
    this.layoutLabel = layoutLabel;
    this.textValue = textValue;
    this.layoutValue = layoutValue;
    this.itemTertiary = itemTertiary;
    this.cardFourth = cardFourth;
    this.imageSecondary = imageSecondary;
    this.textSeventh = textSeventh;
    this.layoutSeventh = layoutSeventh;
    this.recyclerThird = recyclerThird;
    this.layoutEighth = layoutEighth;
    this.layoutNinth = layoutNinth;
    this.layoutTenth = layoutTenth;
    this.recyclerFourth = recyclerFourth;
    this.layoutEleventh = layoutEleventh;
    this.cardFifth = cardFifth;
    this.textEighth = textEighth;
    this.layoutTwelfth = layoutTwelfth;
    this.progressBar = progressBar;
    this.textNinth = textNinth;
    this.layoutThirteenth = layoutThirteenth;
    this.includeSummary = includeSummary;
    this.textTenth = textTenth;
    this.cardSixth = cardSixth;
    this.layoutFourteenth = layoutFourteenth;
    this.layoutFifteenth = layoutFifteenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
    this.layoutSixteenth = layoutSixteenth;
    this.buttonAction = buttonAction;
    this.textFourteenth = textFourteenth;
    this.includeHeader = includeHeader;
  }
}
