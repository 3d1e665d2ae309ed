/*
 * Gathers the views of one content panel layout as public final fields: buttons, text views,
 * images, two progress bars, nested linear and constraint layouts, a list and a barrier. It also
 * holds the header's nested binding. A concrete subclass supplies every reference once through the
 * constructor, and the fields never change afterwards. No method here sets text, images or
 * visibility; callers do that through the fields, and ViewDataBinding provides rebinding and
 * lifecycle handling.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Some fields spell out ConstraintLayout and AppCompatTextView with full package names instead
   * of imports. They are the same types that an import would name.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintMain;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTitle;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textSubtitle;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textAmount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textCurrency;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textDescription;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintDetails;

  /**
   * progressPrimary and progressSecondary are two separate ProgressBar instances, so updating one
   * has no effect on the other.
   */
  @NonNull
  public final ProgressBar progressPrimary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textStatus;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintStatus;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final AppCompatImageView imageEnd;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final LinearLayout layoutEnd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textOldPrice;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textDiscount;

  @NonNull
  public final ProgressBar progressSecondary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textNote;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textExtra;

  /**
   * The three numbered labels are separate AppCompatTextView fields. The order in which they are
   * assigned depends only on the constructor's parameter order.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLabelOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLabelTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLabelThree;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintFooter;

  /**
   * A ConstraintLayout Barrier is a helper view. It takes its position from the outermost edge of
   * the views it references and draws nothing, but it is still a View in the hierarchy.
   */
  @NonNull
  public final Barrier barrierContent;

  /**
   * dividerContent is typed as a plain View, so only View methods such as visibility and
   * background are available without a cast.
   */
  @NonNull
  public final View dividerContent;

  /**
   * includeHeader is the nested binding of the included toolbar layout; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding includeHeader;

  /**
   * The constructor takes 37 view arguments and one nested binding after the three ViewDataBinding
   * values. Fourteen of them are AppCompatTextView and seven are LinearLayout, so swapping two
   * same-typed arguments compiles without error and silently misroutes text, for example price
   * into textOldPrice.
   */
  protected ContentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, LinearLayout layoutTop,
      androidx.constraintlayout.widget.ConstraintLayout constraintMain, LinearLayout layoutMiddle,
      androidx.appcompat.widget.AppCompatTextView textTitle, LinearLayout layoutBottom,
      androidx.appcompat.widget.AppCompatTextView textSubtitle, Button buttonSecondary,
      LinearLayout layoutActions, AppCompatImageView imageIcon,
      androidx.appcompat.widget.AppCompatTextView textAmount,
      androidx.appcompat.widget.AppCompatTextView textCurrency, AppCompatImageView imageArrow,
      androidx.appcompat.widget.AppCompatTextView textDescription,
      androidx.constraintlayout.widget.ConstraintLayout constraintDetails, ProgressBar progressPrimary,
      androidx.appcompat.widget.AppCompatTextView textStatus,
      androidx.constraintlayout.widget.ConstraintLayout constraintStatus,
      LinearLayout layoutStatus, RecyclerView recyclerItems, AppCompatImageView imageStart,
      AppCompatImageView imageEnd, LinearLayout layoutStart, LinearLayout layoutEnd,
      androidx.appcompat.widget.AppCompatTextView textPrice,
      androidx.appcompat.widget.AppCompatTextView textOldPrice,
      androidx.constraintlayout.widget.ConstraintLayout constraintPrice,
      androidx.appcompat.widget.AppCompatTextView textDiscount, ProgressBar progressSecondary,
      androidx.appcompat.widget.AppCompatTextView textNote,
      androidx.appcompat.widget.AppCompatTextView textExtra,
      androidx.appcompat.widget.AppCompatTextView textLabelOne,
      androidx.appcompat.widget.AppCompatTextView textLabelTwo,
      androidx.appcompat.widget.AppCompatTextView textLabelThree,
      androidx.constraintlayout.widget.ConstraintLayout constraintFooter, Barrier barrierContent,
      View dividerContent, LayoutToolbarBinding includeHeader) {
    // The call to ViewDataBinding must run before any field assignment. It records the binding
    // component, the root view and how many observable local fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.layoutTop = layoutTop;
    this.constraintMain = constraintMain;
    this.layoutMiddle = layoutMiddle;
    this.textTitle = textTitle;
    this.layoutBottom = layoutBottom;
    this.textSubtitle = textSubtitle;
    this.buttonSecondary = buttonSecondary;
    this.layoutActions = layoutActions;
    this.imageIcon = imageIcon;
    this.textAmount = textAmount;
    this.textCurrency = textCurrency;
    this.imageArrow = imageArrow;
    this.textDescription = textDescription;
    this.constraintDetails = constraintDetails;
    this.progressPrimary = progressPrimary;
    this.textStatus = textStatus;
    this.constraintStatus = constraintStatus;
    this.layoutStatus = layoutStatus;
    this.recyclerItems = recyclerItems;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.layoutStart = layoutStart;
    this.layoutEnd = layoutEnd;
    this.textPrice = textPrice;
    this.textOldPrice = textOldPrice;
    this.constraintPrice = constraintPrice;
    this.textDiscount = textDiscount;
    this.progressSecondary = progressSecondary;
    this.textNote = textNote;
    this.textExtra = textExtra;
    this.textLabelOne = textLabelOne;
    this.textLabelTwo = textLabelTwo;
    this.textLabelThree = textLabelThree;
    this.constraintFooter = constraintFooter;
    this.barrierContent = barrierContent;
    this.dividerContent = dividerContent;
    // includeHeader is assigned last, matching its place at the end of the parameter list.
    this.includeHeader = includeHeader;
  }
}
