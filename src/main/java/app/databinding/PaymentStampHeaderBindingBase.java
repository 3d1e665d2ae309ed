/*
 * Declares the 28 views of a payment-stamp header as final public fields, set once by a protected
 * constructor that a subclass calls with views in parameter order. The views fall into a few
 * groups. Eleven are LinearLayout containers, and five info blocks each pair a container with a
 * title and a subtitle TextView. An accordion row has its own image, and three amount texts plus a
 * reason title are AppCompatTextView. A further title and subtitle are plain TextView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that LayoutPaymentStampHeaderBinding implements: its views as fields (written from LayoutPaymentStampHeaderBinding and its
 * users; the generated base was missing).
 */
public abstract class PaymentStampHeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderBottomDetailContainer;

  /**
   * The commission block is split into a LinearLayout container and, below it, the
   * AppCompatTextView that holds its amount text.
   */
  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderCommissionAmountContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutPaymentStampHeaderCommissionAmountText;

  /**
   * rootLayout is the only field without the layout-name prefix. It is still a LinearLayout like
   * the containers around it, and it takes the fourth constructor position.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * The accordion image is an AppCompatImageView, the only image field here. The next field is the
   * LinearLayout row of the same name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutPaymentStampHeaderDetailAccordionImage;

  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderDetailAccordionRow;

  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderDetailContainer;

  /**
   * The five info blocks are declared in alphabetical order of their ordinal words (Fifth, First,
   * Fourth, Second, Third), not numeric order. The constructor follows the same order, so a
   * subclass must pass the Fifth block's views before the First block's views.
   */
  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderDetailFifthInfoContainer;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailFifthInfoSubtitle;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailFifthInfoTitle;

  /**
   * Each info block has three fields in the order container, subtitle, title. The subtitle comes
   * before the title in both the fields and the parameters.
   */
  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderDetailFirstInfoContainer;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailFirstInfoSubtitle;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailFirstInfoTitle;

  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderDetailFourthInfoContainer;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailFourthInfoSubtitle;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailFourthInfoTitle;

  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderDetailSecondInfoContainer;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailSecondInfoSubtitle;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailSecondInfoTitle;

  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderDetailThirdInfoContainer;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailThirdInfoSubtitle;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderDetailThirdInfoTitle;

  /**
   * Three amount views (commission, duty stamp and total) are AppCompatTextView, while the block
   * titles and subtitles are plain TextView. The subclass must cast each slot to the declared
   * type, or the cast fails.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutPaymentStampHeaderDutyStampAmountText;

  /**
   * The reason title is an AppCompatTextView, unlike the header title and subtitle that follow it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutPaymentStampHeaderReasonTitle;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderSubtitleText;

  @NonNull
  public final android.widget.TextView layoutPaymentStampHeaderTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutPaymentStampHeaderTotalAmountText;

  /**
   * The total container is the last field and the last parameter, and it is a LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout layoutPaymentStampHeaderTotalContainer;

  /**
   * The 28 view parameters are positional, and up to 12 of them share the TextView type. Moving
   * one argument at the call site still compiles but shifts views into the wrong fields, so the
   * order here and the order in the caller must change together.
   */
  protected PaymentStampHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutPaymentStampHeaderBottomDetailContainer,
      android.widget.LinearLayout layoutPaymentStampHeaderCommissionAmountContainer,
      androidx.appcompat.widget.AppCompatTextView layoutPaymentStampHeaderCommissionAmountText,
      android.widget.LinearLayout rootLayout,
      androidx.appcompat.widget.AppCompatImageView layoutPaymentStampHeaderDetailAccordionImage,
      android.widget.LinearLayout layoutPaymentStampHeaderDetailAccordionRow,
      android.widget.LinearLayout layoutPaymentStampHeaderDetailContainer,
      android.widget.LinearLayout layoutPaymentStampHeaderDetailFifthInfoContainer,
      android.widget.TextView layoutPaymentStampHeaderDetailFifthInfoSubtitle,
      android.widget.TextView layoutPaymentStampHeaderDetailFifthInfoTitle,
      android.widget.LinearLayout layoutPaymentStampHeaderDetailFirstInfoContainer,
      android.widget.TextView layoutPaymentStampHeaderDetailFirstInfoSubtitle,
      android.widget.TextView layoutPaymentStampHeaderDetailFirstInfoTitle,
      android.widget.LinearLayout layoutPaymentStampHeaderDetailFourthInfoContainer,
      android.widget.TextView layoutPaymentStampHeaderDetailFourthInfoSubtitle,
      android.widget.TextView layoutPaymentStampHeaderDetailFourthInfoTitle,
      android.widget.LinearLayout layoutPaymentStampHeaderDetailSecondInfoContainer,
      android.widget.TextView layoutPaymentStampHeaderDetailSecondInfoSubtitle,
      android.widget.TextView layoutPaymentStampHeaderDetailSecondInfoTitle,
      android.widget.LinearLayout layoutPaymentStampHeaderDetailThirdInfoContainer,
      android.widget.TextView layoutPaymentStampHeaderDetailThirdInfoSubtitle,
      android.widget.TextView layoutPaymentStampHeaderDetailThirdInfoTitle,
      androidx.appcompat.widget.AppCompatTextView layoutPaymentStampHeaderDutyStampAmountText,
      androidx.appcompat.widget.AppCompatTextView layoutPaymentStampHeaderReasonTitle,
      android.widget.TextView layoutPaymentStampHeaderSubtitleText,
      android.widget.TextView layoutPaymentStampHeaderTitle,
      androidx.appcompat.widget.AppCompatTextView layoutPaymentStampHeaderTotalAmountText,
      android.widget.LinearLayout layoutPaymentStampHeaderTotalContainer) {
    // The base class gets the root and local field count first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments run in parameter order. Each field is final, so this constructor is the only
    // place it is set.
    this.layoutPaymentStampHeaderBottomDetailContainer = layoutPaymentStampHeaderBottomDetailContainer;
    this.layoutPaymentStampHeaderCommissionAmountContainer = layoutPaymentStampHeaderCommissionAmountContainer;
    this.layoutPaymentStampHeaderCommissionAmountText = layoutPaymentStampHeaderCommissionAmountText;
    this.rootLayout = rootLayout;
    this.layoutPaymentStampHeaderDetailAccordionImage = layoutPaymentStampHeaderDetailAccordionImage;
    this.layoutPaymentStampHeaderDetailAccordionRow = layoutPaymentStampHeaderDetailAccordionRow;
    this.layoutPaymentStampHeaderDetailContainer = layoutPaymentStampHeaderDetailContainer;
    this.layoutPaymentStampHeaderDetailFifthInfoContainer = layoutPaymentStampHeaderDetailFifthInfoContainer;
    this.layoutPaymentStampHeaderDetailFifthInfoSubtitle = layoutPaymentStampHeaderDetailFifthInfoSubtitle;
    this.layoutPaymentStampHeaderDetailFifthInfoTitle = layoutPaymentStampHeaderDetailFifthInfoTitle;
    this.layoutPaymentStampHeaderDetailFirstInfoContainer = layoutPaymentStampHeaderDetailFirstInfoContainer;
    this.layoutPaymentStampHeaderDetailFirstInfoSubtitle = layoutPaymentStampHeaderDetailFirstInfoSubtitle;
    this.layoutPaymentStampHeaderDetailFirstInfoTitle = layoutPaymentStampHeaderDetailFirstInfoTitle;
    this.layoutPaymentStampHeaderDetailFourthInfoContainer = layoutPaymentStampHeaderDetailFourthInfoContainer;
    this.layoutPaymentStampHeaderDetailFourthInfoSubtitle = layoutPaymentStampHeaderDetailFourthInfoSubtitle;
    this.layoutPaymentStampHeaderDetailFourthInfoTitle = layoutPaymentStampHeaderDetailFourthInfoTitle;
    this.layoutPaymentStampHeaderDetailSecondInfoContainer = layoutPaymentStampHeaderDetailSecondInfoContainer;
    this.layoutPaymentStampHeaderDetailSecondInfoSubtitle = layoutPaymentStampHeaderDetailSecondInfoSubtitle;
    this.layoutPaymentStampHeaderDetailSecondInfoTitle = layoutPaymentStampHeaderDetailSecondInfoTitle;
    this.layoutPaymentStampHeaderDetailThirdInfoContainer = layoutPaymentStampHeaderDetailThirdInfoContainer;
    this.layoutPaymentStampHeaderDetailThirdInfoSubtitle = layoutPaymentStampHeaderDetailThirdInfoSubtitle;
    this.layoutPaymentStampHeaderDetailThirdInfoTitle = layoutPaymentStampHeaderDetailThirdInfoTitle;
    this.layoutPaymentStampHeaderDutyStampAmountText = layoutPaymentStampHeaderDutyStampAmountText;
    this.layoutPaymentStampHeaderReasonTitle = layoutPaymentStampHeaderReasonTitle;
    this.layoutPaymentStampHeaderSubtitleText = layoutPaymentStampHeaderSubtitleText;
    this.layoutPaymentStampHeaderTitle = layoutPaymentStampHeaderTitle;
    this.layoutPaymentStampHeaderTotalAmountText = layoutPaymentStampHeaderTotalAmountText;
    this.layoutPaymentStampHeaderTotalContainer = layoutPaymentStampHeaderTotalContainer;
  }
}
