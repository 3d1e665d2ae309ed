/*
 * Declares the ten views of one burn-award list item as public final fields, so a concrete binding
 * can fill them once in its constructor and callers can read them directly. It adds no binding
 * logic: dirty tracking, rebinds and lifecycle are left to ViewDataBinding and the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that BurnAwardItemBinding implements: its views as fields (written from BurnAwardItemBinding and its
 * users; the generated base was missing).
 */
public abstract class BurnAwardBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView listItemBurnAwardAccordionArrow;

  @NonNull
  public final android.widget.TextView listItemBurnAwardCategory;

  @NonNull
  public final android.widget.ImageView listItemBurnAwardCircle;

  /**
   * Typed as AutofitTextView from the me.grantland library, as is listItemBurnAwardValue, so
   * callers can use its text-sizing methods without a cast.
   */
  @NonNull
  public final me.grantland.widget.AutofitTextView listItemBurnAwardDetail;

  @NonNull
  public final android.widget.TextView listItemBurnAwardDetailText;

  @NonNull
  public final android.widget.LinearLayout listItemBurnAwardLayout;

  @NonNull
  public final android.widget.TextView listItemBurnAwardOther;

  @NonNull
  public final android.widget.TextView listItemBurnAwardPartner;

  @NonNull
  public final android.widget.TextView listItemBurnAwardPoint;

  @NonNull
  public final me.grantland.widget.AutofitTextView listItemBurnAwardValue;

  /**
   * Arguments are assigned in the order given, and several share a type (five TextViews, two
   * ImageViews). A subclass that swaps two of them still compiles but wires the wrong view to a
   * field. _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
   */
  protected BurnAwardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView listItemBurnAwardAccordionArrow,
      android.widget.TextView listItemBurnAwardCategory,
      android.widget.ImageView listItemBurnAwardCircle,
      me.grantland.widget.AutofitTextView listItemBurnAwardDetail,
      android.widget.TextView listItemBurnAwardDetailText,
      android.widget.LinearLayout listItemBurnAwardLayout,
      android.widget.TextView listItemBurnAwardOther,
      android.widget.TextView listItemBurnAwardPartner,
      android.widget.TextView listItemBurnAwardPoint,
      me.grantland.widget.AutofitTextView listItemBurnAwardValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemBurnAwardAccordionArrow = listItemBurnAwardAccordionArrow;
    this.listItemBurnAwardCategory = listItemBurnAwardCategory;
    this.listItemBurnAwardCircle = listItemBurnAwardCircle;
    this.listItemBurnAwardDetail = listItemBurnAwardDetail;
    this.listItemBurnAwardDetailText = listItemBurnAwardDetailText;
    this.listItemBurnAwardLayout = listItemBurnAwardLayout;
    this.listItemBurnAwardOther = listItemBurnAwardOther;
    this.listItemBurnAwardPartner = listItemBurnAwardPartner;
    this.listItemBurnAwardPoint = listItemBurnAwardPoint;
    this.listItemBurnAwardValue = listItemBurnAwardValue;
  }
}
