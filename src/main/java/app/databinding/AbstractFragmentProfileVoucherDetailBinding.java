/*
 * Holds direct references to the views of a voucher detail screen: a title, a header with title
 * and subtitle, five item rows each with a value text, an icon, a recycler list, a footer with
 * action, button and details sections, and the enclosing scroll view. The class is abstract and
 * binds no data itself. A subclass constructor collects the layout's views and hands each one to
 * the protected constructor, which stores it in a final field. Callers then read the public fields
 * instead of looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every view field is final and marked non-null, so each is set exactly once in the constructor.
 * The annotation is not checked at runtime, so a subclass must pass real views or readers will hit
 * a null.
 */
public abstract class AbstractFragmentProfileVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footerActionContainer;
  @NonNull
  public final LinearLayout footerButtonContainer;
  @NonNull
  public final LinearLayout footerContainer;
  @NonNull
  public final LinearLayout footerDetailsContainer;
  @NonNull
  public final LinearLayout footerDetailsValueContainer;
  @NonNull
  public final ImageView footerIcon;
  @NonNull
  public final AppCompatTextView footerActionText;
  @NonNull
  public final AppCompatTextView footerButtonText;
  @NonNull
  public final AppCompatTextView footerTitle;
  @NonNull
  public final AppCompatTextView footerDetailsValue;
  @NonNull
  public final LinearLayout headerContainer;
  @NonNull
  public final AppCompatTextView headerTitle;
  @NonNull
  public final AppCompatTextView headerSubtitle;
  @NonNull
  public final ImageView iconOne;
  @NonNull
  public final LinearLayout itemContainerOne;
  @NonNull
  public final AppCompatTextView itemValueOne;
  @NonNull
  public final LinearLayout itemContainerTwo;
  @NonNull
  public final AppCompatTextView itemValueTwo;
  @NonNull
  public final LinearLayout itemContainerThree;
  @NonNull
  public final AppCompatTextView itemValueThree;
  @NonNull
  public final LinearLayout itemContainerFour;
  @NonNull
  public final AppCompatTextView itemValueFour;
  @NonNull
  public final LinearLayout itemContainerFive;
  @NonNull
  public final AppCompatTextView itemValueFive;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView title;

  /**
   * The parameters come in a different order from the field declarations above: title first, then
   * the header, the five item rows with iconOne between the fourth and fifth, the footer parts,
   * and scrollView last. Many parameters share a type (LinearLayout, AppCompatTextView), so a call
   * that swaps two of them still compiles but wires the wrong view.
   */
  protected AbstractFragmentProfileVoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView title, LinearLayout headerContainer, AppCompatTextView headerTitle,
      AppCompatTextView headerSubtitle, LinearLayout itemContainerOne,
      AppCompatTextView itemValueOne, LinearLayout itemContainerTwo,
      AppCompatTextView itemValueTwo, LinearLayout itemContainerThree,
      AppCompatTextView itemValueThree, LinearLayout itemContainerFour,
      AppCompatTextView itemValueFour, ImageView iconOne, LinearLayout itemContainerFive,
      AppCompatTextView itemValueFive, LinearLayout footerContainer, RecyclerView recyclerView,
      LinearLayout footerActionContainer, AppCompatTextView footerActionText,
      LinearLayout footerButtonContainer, AppCompatTextView footerButtonText,
      LinearLayout footerDetailsContainer, ImageView footerIcon, AppCompatTextView footerTitle,
      LinearLayout footerDetailsValueContainer, AppCompatTextView footerDetailsValue,
      NestedScrollView scrollView) {
    // Java requires the superclass call first, so every view field is assigned after it;
    // _localFieldCount is handed straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.itemContainerOne = itemContainerOne;
    this.itemValueOne = itemValueOne;
    this.itemContainerTwo = itemContainerTwo;
    this.itemValueTwo = itemValueTwo;
    this.itemContainerThree = itemContainerThree;
    this.itemValueThree = itemValueThree;
    this.itemContainerFour = itemContainerFour;
    this.itemValueFour = itemValueFour;
    // iconOne sits between the fourth and fifth item rows in the parameter list, so adding or
    // moving a row means checking its position too.
    this.iconOne = iconOne;
    this.itemContainerFive = itemContainerFive;
    this.itemValueFive = itemValueFive;
    this.footerContainer = footerContainer;
    this.recyclerView = recyclerView;
    this.footerActionContainer = footerActionContainer;
    this.footerActionText = footerActionText;
    this.footerButtonContainer = footerButtonContainer;
    this.footerButtonText = footerButtonText;
    this.footerDetailsContainer = footerDetailsContainer;
    this.footerIcon = footerIcon;
    this.footerTitle = footerTitle;
    this.footerDetailsValueContainer = footerDetailsValueContainer;
    this.footerDetailsValue = footerDetailsValue;
    this.scrollView = scrollView;
  }

}
